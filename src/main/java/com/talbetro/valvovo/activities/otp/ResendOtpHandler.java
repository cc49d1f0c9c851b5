/*
 * Handles a reply carrying a LoginResponseDto. Progress is hidden first; then the DTO goes to
 * handleRegistrationLogin, or the error's message text goes to showWalletCreateError. It acts
 * directly on the constructor's view and ignores the presenter argument.
 */
package com.talbetro.valvovo.activities.otp;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;

public class ResendOtpHandler implements ApiResponseHandler {

    private final OtpVerificationContract.View view;

    public ResendOtpHandler(OtpPresenter presenter, OtpVerificationContract.View view) {

        this.view = view;
    }

    @Override
    public void onSuccess(Object o) {
        LoginResponseDto loginResponseDto = (LoginResponseDto) o;
        view.setProgressVisible(false);
        view.handleRegistrationLogin(loginResponseDto);

    }

    @Override
    public void onError(ErrorModel errorModel) {
        view.setProgressVisible(false);
        // Only the message string is passed on, so the view never sees the error code.
        view.showWalletCreateError(errorModel.getMessage());
    }


}
