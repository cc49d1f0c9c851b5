/*
 * Issues the device-registration network calls for an attached view. Each method shows loading,
 * builds the call from the IDTPService client and passes it to the api caller with a handler that
 * holds the view, so results go straight to the view. Passing false to ifViewAttached skips the
 * call when no view is attached instead of throwing.
 */
package com.talbetro.valvovo.activities.idtp.device_registration;

import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;

import api.models.DeviceRegistrationDto2;

public class IDTPDeviceRegistrationPresenter extends MvpBasePresenter<IDTPDeviceRegistrationContract.View> implements IDTPDeviceRegistrationContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public IDTPDeviceRegistrationPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void registerDevice(DeviceRegistrationDto2 payload) {
        ifViewAttached(false, view -> {
            view.onStartLoading();
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).registerIdtpDevice(payload), new DeviceRegistrationHandler(this, view));
        });
    }

    @Override
    public void fetchIdtpStatus() {
        ifViewAttached(false, view -> {
            view.onStartLoading();
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).getStatus(), new StatusHandler(this, view));
        });
    }
}
