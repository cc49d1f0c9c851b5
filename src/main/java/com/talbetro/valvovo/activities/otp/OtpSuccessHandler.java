/*
 * Reacts to an API reply by opening the generic success screen on the view given at construction,
 * or by showing the error as a snackbar. The presenter argument is not kept, so no check for a
 * detached view is made.
 */
package com.talbetro.valvovo.activities.otp;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public class OtpSuccessHandler implements ApiResponseHandler {
    private final OtpVerificationContract.View view;

    public OtpSuccessHandler(OtpPresenter presenter, OtpVerificationContract.View view) {

        this.view = view;
    }

    @Override
    public void onSuccess(Object o) {
        final ApiResponseDto response = (ApiResponseDto) o;
        view.openGenericSuccess();

    }

    @Override
    public void onError(ErrorModel errorModel) {
        view.showSnackbarError(errorModel);
    }


}
