/*
 * On a debounced click in registration mode, starts the IDTP SDK's registration flow for the
 * composed username and the session location, and expects a result back.
 */
package app.idtp.ui;

import android.view.View;
import android.widget.Toast;

import app.click.DebouncedClickListener;
import app.prefs.UserSession;

import com.google.common.base.Strings;
import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;
import com.talbetro.valvovo.services.IDTPClientSdkService;

import java.util.Objects;

public class RegisterClickListener extends DebouncedClickListener {
    public final IdtpRegistrationActivity activity;

    public RegisterClickListener(IdtpRegistrationActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // Outside registration mode the click does nothing.
        if (activity.isRegistration) {
            // An empty alias stops the flow with a toast, and no request is made.
            if (Strings.isNullOrEmpty(activity.aliasField.getText().toString())) {
                Toast.makeText(this.activity, "Please insert Alias!", Toast.LENGTH_LONG).show();
            } else {
                // The username sent is the typed username with the activity's idtpSuffix appended.
                String username = this.activity.usernameField.getText().toString() + activity.idtpSuffix;
                Objects.requireNonNull(this.activity);
                // Request code 101 identifies this flow when the result returns to the activity's
                // onActivityResult.
                this.activity.startActivityForResult(IDTPClientSdkService.createRegistrationIntent(this.activity, username, UserSession.getInstance(this.activity).location), 101);
            }
        }
    }
}
