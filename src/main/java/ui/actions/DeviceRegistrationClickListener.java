/*
 * Opens the device registration screen from the account management screen, using the debounced
 * base listener so quick repeated taps start it only once.
 */
package ui.actions;

import android.content.Intent;
import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.idtp.account.IDTPAccountManagementActivity;
import com.talbetro.valvovo.activities.idtp.device_registration.IDTPDeviceRegistrationActivity;

public class DeviceRegistrationClickListener extends DebouncedClickListener {

    public final IDTPAccountManagementActivity activity;

    public DeviceRegistrationClickListener( IDTPAccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // An explicit intent aimed at IDTPDeviceRegistrationActivity, started from the managing
        // activity itself.
        Intent intent = new Intent(activity, IDTPDeviceRegistrationActivity.class);
        activity.startActivity(intent);
    }
}
