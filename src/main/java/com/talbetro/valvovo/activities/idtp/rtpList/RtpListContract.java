/*
 * Declares the view and presenter for the request-to-pay list. The view receives the list, a
 * rejection notice, transaction details and errors. The presenter fetches the list and processes
 * one request DTO. Unlike the request screen's contract, its presenter extends MvpPresenter
 * directly.
 */
package com.talbetro.valvovo.activities.idtp.rtpList;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

public interface RtpListContract {
    interface View extends BaseView {

        void showRtpList(List<RtpListResponseDto> dto);

        @Override
        void onComplete();

        /**
         * RtpListActivity also sends the base showError to this method, so both error paths end up
         * here.
         */
        void onError(ErrorModel e);

        void onRejected(String message);

        void showTransactionDetails(TransactionDto transactionDetails);
    }

    interface Presenter extends MvpPresenter<View> {

        void fetchRtpList();

        void processRtp(RTPProcessRequestDto requestDto);
    }
}
