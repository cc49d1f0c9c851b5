/*
 * Passes the set-PIN API result to the PIN setup view: a success response is cast to
 * ApiResponseDto and sent to onPinSetSuccess, and an error model goes to showError.
 */
package com.talbetro.valvovo.activities.registration.pinSetup;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public class SetPinResponseHandler implements ApiResponseHandler {
    public final PinSetUpContract.View view;

    public SetPinResponseHandler(PinSetUpPresenter pinSetPresenter, PinSetUpContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object response) {
        ApiResponseDto apiResponseDto = (ApiResponseDto) response;
        view.onPinSetSuccess(apiResponseDto);
    }

    @Override
    public void onError(ErrorModel errorModel) {
        view.showError(errorModel);
    }
}
