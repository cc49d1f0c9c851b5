package app.registration.ui;

import android.app.Activity;
import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talbetro.valvovo.activities.policy.PrivacyPolicyActivity;

/**
 * Clickable span that opens the Privacy Policy Activity with the "pp" extra set to true.
 */
public class PrivacyPolicyLinkSpanWithFlag extends ClickableSpan {
    /**
     * The screen (registration, login or PIN setup) used to start the policy activity.
     */
    public final Activity activity;

    public PrivacyPolicyLinkSpanWithFlag(Activity activity) {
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
