/*
 * Presenter for the history screen that keeps the API caller and defers each request to an action
 * run against the attached view.
 */
package com.talbetro.valvovo.activities.idtp.transactionHistory;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;

import app.valvovo.listeners.HistoryLoadAction;
import app.valvovo.listeners.ViewActionDispatcher;

public class IdtpTransactionHistoryPresenter extends MvpBasePresenter<IdtpTransactionHistoryContract.View> implements
    IdtpTransactionHistoryContract.Presenter
{
	
	public NoboPayApiCaller apiCaller;
	
	public IdtpTransactionHistoryPresenter(NoboPayApiCaller apiCaller)
	{
		this.apiCaller = apiCaller;
	}
	
	@Override
	public void loadRtpList() {
		// With true, Mosby's ifViewAttached throws IllegalStateException when no view is attached
		// instead of dropping the action; otherwise the action runs with the attached view.
		ifViewAttached(true, new HistoryLoadAction(this));
	}
	@Override
	public void processRtpRequest(RTPProcessRequestDto rtpRequest) {
		ifViewAttached(true, new ViewActionDispatcher(this,rtpRequest,0));
	}
	
}
