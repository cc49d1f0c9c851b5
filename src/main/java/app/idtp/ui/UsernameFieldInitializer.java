/*
 * On a debounced click, looks up the username EditText, stores it on the registration activity,
 * and fills it with the session's wallet.
 */
package app.idtp.ui;

import android.view.View;
import android.widget.EditText;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;

public class UsernameFieldInitializer extends DebouncedClickListener {
    public final IdtpRegistrationActivity activity;

    public UsernameFieldInitializer(IdtpRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Storing the view on the activity lets RegisterClickListener read usernameField later.
        this.activity.usernameField = (EditText) this.activity.findViewById(R.id.tv_idtp_username);
        activity.usernameField.setText(this.activity.userSession.userWallet);
    }
}
