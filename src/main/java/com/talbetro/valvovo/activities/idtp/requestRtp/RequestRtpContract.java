/*
 * Pairs the request-to-pay view, which receives the typed response DTO, with a presenter that
 * submits the request DTO.
 */
package com.talbetro.valvovo.activities.idtp.requestRtp;

import com.talbetro.valvovo.activities.base.BasePresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpResponseDto;

public interface RequestRtpContract {
    interface View extends BaseView {
        void showSuccess(IDTPRtpResponseDto idtpRtpResponseDto);
    }

    interface Presenter extends BasePresenter<View> {
        void submitRequest(IDTPRtpRequestDto requestDto);
    }
}
