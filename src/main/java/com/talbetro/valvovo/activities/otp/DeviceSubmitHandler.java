/*
 * Receives the reply to OtpPresenter.registerDevice. On success, a LoginResponseDto is handed to a
 * UserInfoViewAction run against the current view. On error, the error is shown as a snackbar.
 * Both paths first hide progress on the view captured at construction, then act only if the
 * presenter still has a view.
 */
package com.talbetro.valvovo.activities.otp;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;

import app.home.listeners.UserInfoViewAction;

public class DeviceSubmitHandler implements ApiResponseHandler {

    private final OtpPresenter presenter;
    private final OtpVerificationContract.View view;

    public DeviceSubmitHandler(OtpPresenter presenter, OtpVerificationContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object o) {
        // Throws ClassCastException if the device registration call returns anything other than a
        // LoginResponseDto.
        final LoginResponseDto response = (LoginResponseDto) o;
        view.hideProgress();
        OtpVerificationContract.View currentView = presenter.getView();
        // The action is built with the captured view, the response and the constant 1, and is run
        // on the view that is attached now.
        if (currentView != null)
            new UserInfoViewAction(view, response, 1).run(currentView);
    }

    public static void onSubmitLogin(
            final OtpVerificationContract.View view,
            final LoginResponseDto loginResponseDto,
            final OtpVerificationContract.View currentView) {

        view.onLoginResult(loginResponseDto);
    }

    @Override
    public void onError(ErrorModel errorModel) {
        view.hideProgress();
        OtpVerificationContract.View currentView = presenter.getView();
        if (currentView != null)
            onSubmitError(errorModel, currentView);

    }

    /**
     * Reports through showSnackbarError, not the onErrorIgnored path that the registration
     * handlers use.
     */
    private static void onSubmitError(
            ErrorModel errorModel,
            OtpVerificationContract.View view) {
        view.showSnackbarError(errorModel);
    }
}
