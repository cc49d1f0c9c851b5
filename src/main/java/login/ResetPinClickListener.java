/*
 * Taps pass through DebouncedClickListener first; onDebouncedClick then starts the reset PIN
 * activity with an explicit Intent from the login activity's context.
 */
package login;

import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.resetpin.ResetPINActivity;

import app.click.DebouncedClickListener;

/**
 * Opens the reset PIN screen from login.
 */
public class ResetPinClickListener extends DebouncedClickListener {
    public final LoginActivity activity;

    public ResetPinClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View view) {
        activity.startActivity(new Intent(activity, ResetPINActivity.class));
    }
}
