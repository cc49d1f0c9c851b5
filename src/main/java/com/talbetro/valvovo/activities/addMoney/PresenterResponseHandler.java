/*
 * Handles add-money presenter responses by getting the presenter's view when a response arrives
 * and doing nothing if none is attached. An error's message goes to showMessage, and a success
 * payload, cast to a raw List, goes to showTransactions. The static showError is also reused by
 * MessageObserverAction.
 */
package com.talbetro.valvovo.activities.addMoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

import java.util.List;

public class PresenterResponseHandler implements ApiResponseHandler {
    public final AddMoneyPresenter presenter;

    @Override
    public void onError(ErrorModel model) {
        AddMoneyContract.View view = presenter.getView();
        if (view != null) showError(model, view);
    }

    @Override
    public void onSuccess(Object t) {
        // A payload that is not a List throws ClassCastException before the view is checked.
        List data = (List) t;
        AddMoneyContract.View view = presenter.getView();
        if (view != null) showList(data, view);
    }

    public PresenterResponseHandler(AddMoneyPresenter presenter) {
        this.presenter = presenter;
    }

    public static void showError(ErrorModel model, AddMoneyContract.View $this$callback) {
        showErrorMessage(model, $this$callback);
    }

    public static void showList(List data, AddMoneyContract.View $this$callback) {
        showListItems(data, $this$callback);
    }

    private static void showErrorMessage(ErrorModel model, AddMoneyContract.View $this$callback) {
        $this$callback.showMessage(model.getMessage());
    }

    private static void showListItems(List data, AddMoneyContract.View $this$callback) {
        $this$callback.showTransactions(data);
    }
}
