/*
 * Relays the IDTP status response to the view. On success the status is delivered before loading
 * is stopped, so the dialog stays up while the view reacts to it; on error loading stops first and
 * the error is then shown.
 */
package com.talbetro.valvovo.activities.idtp.device_registration;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

public class StatusHandler implements ApiResponseHandler<IDTPStatusResponseDto> {

    private final IDTPDeviceRegistrationContract.View view;

    public StatusHandler(IDTPDeviceRegistrationPresenter presenter, IDTPDeviceRegistrationContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(IDTPStatusResponseDto response) {
        view.onIdtpStatusLoaded(response);
        view.onStopLoading();
    }

    @Override
    public void onError(ErrorModel error) {
        view.onStopLoading();
        view.onError(error);
    }
}
