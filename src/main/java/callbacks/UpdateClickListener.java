/*
 * Handles the fingerprint setup screen's update button, which is debounced by its base class. It
 * hides the current status views and opens the registration fragment again.
 */
package callbacks;

import android.view.View;

import com.talbetro.valvovo.activities.fingerprint.FingerprintConfigurationActivity;

import app.click.DebouncedClickListener;

/**
 * "Update" registers the fingerprint again.
 */
public class UpdateClickListener extends DebouncedClickListener {
    public final FingerprintConfigurationActivity activity;

    public UpdateClickListener(FingerprintConfigurationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Both layouts are hidden first, so the registration fragment is the only thing shown.
        activity.statusLayout.setVisibility(View.GONE);
        activity.updateLayout.setVisibility(View.GONE);
        activity.showRegistrationFragment();
    }
}
