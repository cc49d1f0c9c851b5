/*
 * Relays the result of the device-registration API call to the view: on success or error it first
 * hides the loading indicator, then passes on the response or the error model. Only the view is
 * kept; the presenter argument is not stored.
 */
package com.talbetro.valvovo.activities.idtp.device_registration;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DeviceRegistrationResponse;

public class DeviceRegistrationHandler implements ApiResponseHandler<DeviceRegistrationResponse> {

    private final IDTPDeviceRegistrationContract.View view;

    public DeviceRegistrationHandler(IDTPDeviceRegistrationPresenter presenter, IDTPDeviceRegistrationContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(DeviceRegistrationResponse response) {
        view.onStopLoading();
        view.onRegistrationSuccess(response);
    }

    @Override
    public void onError(ErrorModel error) {
        view.onStopLoading();
        view.onError(error);
    }
}
