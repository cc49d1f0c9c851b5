/*
 * Handles the reply to a device registration call for the OTP screen. On success it hides progress
 * and tells the current view that registration succeeded, using a "success" response built here.
 * On error it hides progress and passes the error on.
 */
package com.talbetro.valvovo.activities.otp;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

public class DeviceRegisterHandler implements ApiResponseHandler {

    private final OtpPresenter presenter;
    private final OtpVerificationContract.View view;

    public DeviceRegisterHandler(OtpPresenter presenter, OtpVerificationContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException if the payload is not an ApiResponseDto. Past the
        // cast, the server's data is not read: the view gets a fresh response whose message is set
        // locally.
        ApiResponseDto loginResponseDto = (ApiResponseDto) o;
        OtpVerificationContract.View view = presenter.getView();
        if (view != null) {
            view.setProgressVisible(false);
            DeviceRegisterResponse res = new DeviceRegisterResponse();
            res.setMessage("success");
            view.onDeviceRegisterResponse(res);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        // Progress is hidden on the view given at construction, even if the presenter has since
        // detached. Only delivery of the error waits for an attached view.
        view.setProgressVisible(false);
        OtpVerificationContract.View currentView = presenter.getView();
        if (currentView != null) {

            currentView.onErrorIgnored(errorModel);
        }

    }

}
