package com.talbetro.valvovo.activities.registration;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

/**
 * Result of POST user/signup/attempt: the server message is passed on as a DeviceRegisterResponse;
 * an error hides the loading state and is shown by the view.
 */
public class RegistrationAttemptHandler implements ApiResponseHandler {
    public final RegistrationPresenter presenter;
    public final RegistrationInputContract.View view;

    public RegistrationAttemptHandler(RegistrationPresenter presenter, RegistrationInputContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object result) {
        // Only the server message is carried over. The view's onRegistrationAttempted reads
        // nothing else from the response.
        DeviceRegisterResponse response = new DeviceRegisterResponse();
        response.setMessage(((ApiResponseDto) result).getMessage());
        // This goes through the presenter, which delivers only while a view is attached. Errors
        // below go straight to the stored view.
        presenter.onRegistrationAttempted(response);
    }

    @Override
    public void onError(ErrorModel errorModel) {
        view.hideLoading();
        view.showError(errorModel);
    }
}
