/*
 * Delivers a transaction result to the history screen: a TransactionDto payload is shown through
 * showTransactionDetails, and errors go to onError.
 */
package com.talbetro.valvovo.activities.idtp.transactionHistory;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class TransactionDetailsHandler implements ApiResponseHandler
{
	
	public final IdtpTransactionHistoryPresenter presenter;
	public final IdtpTransactionHistoryContract.View view;
	
	public TransactionDetailsHandler(IdtpTransactionHistoryPresenter presenter, IdtpTransactionHistoryContract.View view)
	{
		this.presenter = presenter;
		this.view = view;
	}
	
	@Override
	public void onSuccess(final Object success) {
		// Any payload that is not a TransactionDto makes this cast throw ClassCastException before
		// the view is called.
		TransactionDto dto = (TransactionDto) success;
		view.showTransactionDetails(dto);
	}
	
	@Override
	public void onError(final ErrorModel errorModel) {
		// the error is only passed on while a view is still attached to the presenter
		IdtpTransactionHistoryContract.View attachedView = presenter.getView();
		if (attachedView != null) {
			view.onError(errorModel);
		}
	}
}
