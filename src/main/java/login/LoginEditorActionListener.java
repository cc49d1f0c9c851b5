package login;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.talbetro.valvovo.activities.login.LoginActivity;

/**
 * The keyboard's Done key on the PIN field submits the login, like the login button.
 */
public class LoginEditorActionListener implements TextView.OnEditorActionListener {
    public final LoginActivity activity;

    public LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Other actions return false so the field's default handling still runs; true marks Done
        // as consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.submitLogin();
            return true;
        }
        return false;
    }
}
