/*
 * Passes the result of rejecting a request-to-pay to the view: the success payload, which must be
 * a String, goes to onRequestRejected, and errors go to onError.
 */
package com.talbetro.valvovo.activities.idtp.transactionHistory;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

public class RtpRejectHandler implements ApiResponseHandler
{
	
	public final IdtpTransactionHistoryPresenter presenter;
	public final IdtpTransactionHistoryContract.View view;
	
	public RtpRejectHandler(IdtpTransactionHistoryPresenter presenter, IdtpTransactionHistoryContract.View view)
	{
		this.presenter = presenter;
		this.view = view;
	}
	
	
	@Override
	public void onSuccess(Object successModel)
	{
		String response = (String) successModel;
		// Success reaches the stored view directly; only the error path consults the presenter.
		view.onRequestRejected(response);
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
