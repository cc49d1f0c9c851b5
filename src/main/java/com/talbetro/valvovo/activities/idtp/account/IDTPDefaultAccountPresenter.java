/*
 * Turns a default-account choice into a request. The work is handed to DefaultAccountSubmitAction,
 * which receives this presenter and the DTO and runs only while a view is attached.
 * DefaultAccountCallback carries the response back to the view it was created with.
 */
package com.talbetro.valvovo.activities.idtp.account;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DefaultAccountResponse;

import api.models.DefaultAccountDto;
import ui.actions.DefaultAccountSubmitAction;

/**
 * Sends the default-account choice (idtp/set/default/account) through DefaultAccountSubmitAction
 * while a view is attached.
 */
public class IDTPDefaultAccountPresenter extends MvpBasePresenter<IDTPDefaultAccountContract.View>
        implements IDTPDefaultAccountContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public IDTPDefaultAccountPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void setDefaultAccount(DefaultAccountDto dto) {
        // With the false flag, Mosby skips the action without throwing when no view is attached,
        // so nothing is sent.
        ifViewAttached(false, new DefaultAccountSubmitAction(this, dto, 0));
    }

    public static class DefaultAccountCallback implements ApiResponseHandler<DefaultAccountResponse> {
        /**
         * The view is captured when the callback is created and is not looked up again later. The
         * presenter argument is not stored.
         */
        public final IDTPDefaultAccountContract.View view;

        public DefaultAccountCallback(IDTPDefaultAccountPresenter presenter, IDTPDefaultAccountContract.View view) {
            this.view = view;
        }

        @Override
        public void onSuccess(DefaultAccountResponse response) {
            view.onDefaultAccountSet(response);
        }

        @Override
        public void onError(ErrorModel error) {
            view.showError(error);
        }
    }
}
