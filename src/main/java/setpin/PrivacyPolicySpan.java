package setpin;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

import com.talbetro.valvovo.activities.policy.PrivacyPolicyActivity;
import com.talbetro.valvovo.activities.registration.pinSetup.PinSetUpActivity;

/**
 * Clickable span of the PIN setup screen that opens the privacy policy ("pp" true).
 */
public class PrivacyPolicySpan extends ClickableSpan {
    public final PinSetUpActivity activity;

    public PrivacyPolicySpan(PinSetUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(@NonNull View view) {
        Intent intent = new Intent(activity, PrivacyPolicyActivity.class);
        intent.putExtra("pp", true);
        activity.startActivity(intent);
    }
}
