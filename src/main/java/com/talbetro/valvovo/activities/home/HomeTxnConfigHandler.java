/*
 * Receives the transaction-config request result for HomePresenter. An error decrements the
 * presenter's pendingRequests and marks the error finished once the counter reaches zero. A
 * successful list is wrapped in a HomeListViewAction and run against the view. Both paths do
 * nothing when no view is attached.
 */
package com.talbetro.valvovo.activities.home;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.TxnConfigDto;

import java.util.List;

import app.home.listeners.HomeListViewAction;

public class HomeTxnConfigHandler
        implements ApiResponseHandler
{
    public final HomePresenter presenter;

    public HomeTxnConfigHandler(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorModel errorModel)
    {
        final HomeContract.View view = this.presenter.getView();
        // The shared counter is decremented only while a view is attached.
        if (view != null)
        {
            --this.presenter.pendingRequests;
            // Example: with 2 requests pending, the first error leaves 1 and is not finished; the
            // next leaves 0 and is marked finished.
            errorModel.setFinished(this.presenter.pendingRequests == 0);
            view.showError(errorModel);
        }
    }

    @Override
    public void onSuccess(Object model)
    {
        // Unchecked cast: the caller must deliver a list of TxnConfigDto for this request.
        final List<TxnConfigDto> txnConfigs = (List<TxnConfigDto>) model;
        final HomeListViewAction action = new HomeListViewAction(this, txnConfigs);

        final HomeContract.View view = this.presenter.getView();
        if (view != null)
        {
            action.run(view);
        }
    }
}
