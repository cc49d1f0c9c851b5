package login;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.policy.PrivacyPolicyActivity;

/**
 * Clickable span that opens the privacy policy ("pp" true).
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final LoginActivity activity;

    public PrivacyPolicySpan(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        intent.putExtra("pp", true);
        activity.startActivity(intent);
    }
}
