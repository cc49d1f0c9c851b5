/*
 * Presenter for the sign-up number screen. Both methods act only through Mosby's ifViewAttached,
 * so nothing runs while no view is attached. attemptRegistration hands the device id and UUID to a
 * RegistrationAttemptAction, and onRegistrationAttempted wraps the response in a
 * NidBackDetectionFailureAction.
 */
package com.talbetro.valvovo.activities.registration;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

import app.registration.ui.NidBackDetectionFailureAction;
import app.registration.ui.RegistrationAttemptAction;

public class RegistrationPresenter extends MvpBasePresenter<RegistrationInputContract.View>
        implements RegistrationInputContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public RegistrationPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void attemptRegistration(String deviceId, String uuid) {
        ifViewAttached(new RegistrationAttemptAction(this, deviceId, uuid));
    }

    /** Hands an accepted attempt to the view, if one is still attached. */
    public void onRegistrationAttempted(DeviceRegisterResponse response) {
        // RegistrationAttemptHandler.onSuccess calls this after copying the server message into a
        // fresh DeviceRegisterResponse.
        ifViewAttached(new NidBackDetectionFailureAction(response));
    }
}
