/*
 * Forwards a device registration reply to whichever OTP view is attached to the presenter when the
 * reply arrives. The view calls live in two public static helpers, so they need no handler
 * instance. The instance callbacks look up the current view and skip delivery if there is none.
 */
package com.talbetro.valvovo.activities.otp;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

public class DeviceRegisterResultHandler implements ApiResponseHandler {

    private final OtpPresenter presenter;
    private final OtpVerificationContract.View view;

    public DeviceRegisterResultHandler(OtpPresenter presenter, OtpVerificationContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object o) {
        // The server's DeviceRegisterResponse is passed through unchanged, unlike
        // DeviceRegisterHandler, which builds its own.
        DeviceRegisterResponse deviceRegisterResponse = (DeviceRegisterResponse) o;

        OtpVerificationContract.View currentView = presenter.getView();
        if (currentView != null) {
            onRegisterResult(deviceRegisterResponse, currentView);
        }
    }

    /**
     * Hides progress before handing over the response, so the view is no longer showing progress
     * when it reacts.
     */
    public static void onRegisterResult(DeviceRegisterResponse response, OtpVerificationContract.View view) {
        view.setProgressVisible(false);
        view.onDeviceRegisterResponse(response);
    }

    /**
     * Does not touch progress. onError hides it first, on the view given at construction.
     */
    public static void onRegisterError(ErrorModel errorModel, OtpVerificationContract.View view) {
        view.onErrorIgnored(errorModel);
    }

    @Override
    public void onError(ErrorModel errorModel) {
        view.setProgressVisible(false);
        OtpVerificationContract.View currentView = presenter.getView();
        if (currentView != null) {
            onRegisterError(errorModel, currentView);
        }
    }

}
