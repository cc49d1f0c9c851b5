package callbacks;

import android.view.View;

import com.talbetro.valvovo.activities.fingerprint.FingerprintRegistrationFragment;

import app.click.DebouncedClickListener;

/**
 * OK leaves the registration fragment; the host then updates or closes the screen.
 */
public class SubmitClickListener extends DebouncedClickListener {
    public final FingerprintRegistrationFragment fragment;

    public SubmitClickListener(FingerprintRegistrationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Goes through the activity's back handling, so the host decides what comes next.
        fragment.requireActivity().onBackPressed();
    }
}
