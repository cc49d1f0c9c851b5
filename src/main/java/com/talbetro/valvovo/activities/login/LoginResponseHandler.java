/*
 * Turns the API's login replies into calls on the presenter's current view, doing nothing once
 * that view is gone. On success it clears the progress state, stores the session through
 * onLoginSuccess, and calls onNavigate only for an account whose PIN is set and whose identity and
 * document statuses are both VERIFIED. Errors are routed by code: 4040 leads to OTP verification,
 * 4059 to the registration prompt, and any other code to showError. The public static entry points
 * just delegate to the private processors.
 */
package com.talbetro.valvovo.activities.login;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;

public class LoginResponseHandler implements ApiResponseHandler {

    public final LoginPresenter presenter;

    public LoginResponseHandler(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    public static void handleSuccess(LoginResponseDto userInformation, LoginContract.View view) {
      processSuccess(userInformation, view);
    }

    public static void handleError(ErrorModel errorModel, LoginContract.View view) {
        processError(errorModel, view);
    }

    /**
     * Progress is hidden before showSuccess and before the session is stored, so the button
     * returns even when no navigation follows.
     */
    private static void processSuccess(LoginResponseDto userInformation, LoginContract.View view) {
        view.hideProgress();
        SuccessModel successModel = new SuccessModel();
        view.showSuccess(successModel);

        view.onLoginSuccess(userInformation);

        final BackendEnum.DocStatus docStatus = userInformation.getDocStatus();
        final BackendEnum.IdentityStatus identityStatus = userInformation.getIdentityStatus();

        if (userInformation.isPinSet() &&
                identityStatus != null &&
                identityStatus.equals(BackendEnum.IdentityStatus.VERIFIED) &&
                docStatus != null &&
                docStatus.equals(BackendEnum.DocStatus.VERIFIED)) {
            view.onNavigate();
        }
    }

    private static void processError(ErrorModel errorModel, LoginContract.View view) {
        view.hideProgress();

        if (errorModel.getCode() == 4040) {
            String otpCode = null;
            // When the errors map is absent or lacks the key, null is passed and the OTP screen
            // opens without a prefilled code.
            if (errorModel.getErrors() != null &&
                    errorModel.getErrors().containsKey("otp_verification_code")) {
                otpCode = (String) errorModel.getErrors().get("otp_verification_code");
            }
            view.onOtpRequired(otpCode);
        } else if (errorModel.getCode() == 4059) {
            view.onRegistrationRequired(errorModel.getMessage());
        } else {
            view.showError(errorModel);
        }
    }

    @Override
    public void onSuccess(Object response) {
        // The cast expects the caller to deliver a LoginResponseDto for this handler.
        LoginResponseDto userInformation = (LoginResponseDto) response;

        LoginContract.View view = presenter.getView();
        if (view != null) {
            LoginResponseHandler.handleSuccess(userInformation, view);
        }

    }

    /**
     * Reads the attached view; when the view is gone the error is dropped silently.
     */
    @Override
    public void onError(ErrorModel errorModel) {
        LoginContract.View view = presenter.getView();

        if (view == null) {
            return;
        }

        handleError(errorModel, view);
    }
}
