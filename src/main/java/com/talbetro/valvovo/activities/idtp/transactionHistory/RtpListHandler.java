/*
 * Receives the result of the request-to-pay list call and forwards it to the screen: a success
 * payload becomes the list for showRtpList, and an error goes to onError.
 */
package com.talbetro.valvovo.activities.idtp.transactionHistory;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;

import java.util.List;

public class RtpListHandler implements ApiResponseHandler
{
	
	public final IdtpTransactionHistoryPresenter presenter;
	public final IdtpTransactionHistoryContract.View view;
	
	public RtpListHandler(IdtpTransactionHistoryPresenter presenter, IdtpTransactionHistoryContract.View view)
	{
		this.presenter = presenter;
		this.view = view;
	}
	
	@Override
	public void onSuccess(Object successModel) {
		// The generic cast only checks that the payload is a List; element types are not checked
		// until an item is used, and a non-List payload throws ClassCastException.
		List<RtpListResponseDto> responseDto = (List<RtpListResponseDto>) successModel;
		view.showRtpList(responseDto);
	}
	
	@Override
	public void onError(ErrorModel errorModel) {
		// the error is only passed on while a view is still attached to the presenter
		IdtpTransactionHistoryContract.View attachedView = presenter.getView();
		if (attachedView != null) {
			view.onError(errorModel);
		}
	}
}
