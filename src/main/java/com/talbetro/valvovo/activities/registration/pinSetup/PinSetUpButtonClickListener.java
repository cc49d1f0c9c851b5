/*
 * Turns a click on the next button into a setPin call on the activity's presenter, reading the
 * activity's fields at click time.
 */
package com.talbetro.valvovo.activities.registration.pinSetup;

import com.talbetro.valvovo.activities.registration.RegistrationData;

import app.click.DebouncedClickListener;

public class PinSetUpButtonClickListener extends DebouncedClickListener {
    public final PinSetUpActivity activity;

    public PinSetUpButtonClickListener(PinSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(android.view.View v) {
        // Missing registration data becomes a null mobile number and uuid; only the first PIN
        // field's trimmed text is sent.
        RegistrationData registrationData = activity.registrationData;
        ((PinSetUpContract.Presenter) activity.presenter).setPin(registrationData != null ? registrationData.getMobileNumber() : null,
                activity.pinInput.getEditText().getText().toString().trim(),
                registrationData != null ? registrationData.getUuid() : null);
    }
}
