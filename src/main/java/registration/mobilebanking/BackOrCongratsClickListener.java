package registration.mobilebanking;

import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.registration.CongratulationsActivity;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;

/**
 * Goes back when {@code fromLogin} is set, otherwise continues on to
 * {@link CongratulationsActivity} with the phone number and the {@code isPinSet} flag.
 */
public final class BackOrCongratsClickListener implements View.OnClickListener {

    public final LinkMobileBankAccountActivity activity;

    public BackOrCongratsClickListener(LinkMobileBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkMobileBankAccountActivity host = activity;

        // When the screen was opened from login, leave it rather than starting the congratulations
        // step.
        if (host.fromLogin) {
            host.onBackPressed();
        } else {
            Intent intent = new Intent(host, CongratulationsActivity.class);
            intent.putExtra("phone_number", host.phoneNumber);
            // isPinSet is always sent as true on this path.
            intent.putExtra("isPinSet", true);
            host.startActivity(intent);
        }
    }
}
