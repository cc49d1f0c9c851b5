package app.registration.ui;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talbetro.valvovo.activities.policy.PrivacyPolicyActivity;
import com.talbetro.valvovo.activities.registration.RegistrationInputActivity;

/**
 * Clickable span that opens the Privacy Policy Activity with the "pp" extra set to true.
 */
public class PrivacyPolicyLinkSpanWithFlag extends ClickableSpan {
    /**
     * The registration screen used to start the policy activity.
     */
    public final RegistrationInputActivity activity;

    public PrivacyPolicyLinkSpanWithFlag(RegistrationInputActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        // The copied intent carries "pp" set to true. This is the only difference from
        // PrivacyPolicyLinkSpan.
        Intent intent = new Intent(new Intent(activity, PrivacyPolicyActivity.class));
        intent.putExtra("pp", true);
        activity.startActivity(intent);
    }
}
