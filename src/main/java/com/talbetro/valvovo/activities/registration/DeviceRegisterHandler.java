/*
 * Hides the loading state first and then passes an accepted signup response to the registration
 * view. The private constructor leaves this static helper with no instances.
 */
package com.talbetro.valvovo.activities.registration;

import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

/**
 * Delivers an accepted signup attempt to the registration screen.
 */
public final class DeviceRegisterHandler {
    private DeviceRegisterHandler() {
    }

    public static void deliverDeviceRegistration(DeviceRegisterResponse response, RegistrationInputContract.View view) {
        view.hideLoading();
        view.onRegistrationAttempted(response);
    }
}
