/*
 * Treats a login reply as a device registration outcome for the OTP view attached to the
 * presenter. Any success, whatever the LoginResponseDto holds, becomes a "success"
 * DeviceRegisterResponse. An error always goes to onErrorIgnored, and code 4040 also yields a
 * success response first. Nothing happens if no view is attached.
 */
package com.talbetro.valvovo.activities.otp;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;

public class LoginHandler implements ApiResponseHandler {

    private final OtpPresenter presenter;

    public LoginHandler(OtpPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        LoginResponseDto loginResponseDto = (LoginResponseDto) o;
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
        // No view is stored in this handler, so progress is hidden only when a view is attached.
        OtpVerificationContract.View view = presenter.getView();
        if (view != null) {
            view.setProgressVisible(false);

            // error code 4040 is also reported as a successful registration
            if(errorModel.getCode() == 4040){
                DeviceRegisterResponse res = new DeviceRegisterResponse();
                res.setMessage("success");
                view.onDeviceRegisterResponse(res);
            }
            // This also runs for 4040, so that code reaches the view twice: first
            // onDeviceRegisterResponse, then onErrorIgnored.
            view.onErrorIgnored(errorModel);
        }
    }

}
