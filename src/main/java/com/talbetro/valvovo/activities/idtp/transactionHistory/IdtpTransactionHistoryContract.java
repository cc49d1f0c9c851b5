/*
 * MVP contract for the IDTP history screen: the presenter offers loading the request-to-pay list
 * and processing one request, and the view receives a transaction, the list, an error or a
 * rejection message back from the response handlers.
 */
package com.talbetro.valvovo.activities.idtp.transactionHistory;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

public interface IdtpTransactionHistoryContract
{
	
	interface View extends BaseView
	{
		void showTransactionDetails(TransactionDto dto);
		void showRtpList(List<RtpListResponseDto> rtpList);
		void onError(ErrorModel errorModel);
		void onRequestRejected(String s);
	}
	
	interface Presenter extends MvpPresenter<View>
	{
		void loadRtpList();
		void processRtpRequest(RTPProcessRequestDto rtpRequest);
	}
	
}
