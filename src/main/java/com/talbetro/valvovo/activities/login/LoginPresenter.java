/*
 * Holds the API caller and passes each login request to a PresenterViewAction, which Mosby's
 * ifViewAttached runs only while a view is attached; with a false first argument, a detached view
 * skips the request silently.
 */
package com.talbetro.valvovo.activities.login;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginDto;

import login.PresenterViewAction;

public class LoginPresenter extends MvpBasePresenter<LoginContract.View> implements LoginContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public LoginPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void login(LoginDto requestDto) {
        ifViewAttached(false, new PresenterViewAction(this, requestDto, 0));
    }
}
