/*
 * Click handler shared by two screens. The constructor's index picks the branch that onClick runs.
 * The stored activity must be the type that branch casts to.
 */
package clicklisteners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.activities.idtp.sendMoney.IDTPSendMoneyActivity;
import com.talbetro.valvovo.activities.profile.addAccount.AddAccountActivity;
import com.talbetro.valvovo.activities.profile.addSureCash.ProfileAddSureCash;

public final class BackClickListener implements View.OnClickListener {

    // 0: back from send money; anything else: open the add SureCash screen
    public final int kind;
    public final Object target;


    public BackClickListener(final AppCompatActivity target, final int index) {
        super();
        this.kind = index;
        this.target = target;
    }

    @Override
    public final void onClick(final View view) {
        switch (kind) {
            // The cast throws ClassCastException if target is not an IDTPSendMoneyActivity.
            case 0: {
                ((IDTPSendMoneyActivity) target).onBackPressed();
                return;
            }
            default: {
                // The cast throws ClassCastException if target is not an AddAccountActivity.
                final AddAccountActivity activity = (AddAccountActivity) target;
                final Intent intent = new Intent(activity.getApplicationContext(), ProfileAddSureCash.class);
                // The new screen gets the same extras the add-account screen was started with, so
                // data passed into that screen carries on to the next one.
                final Bundle bundle = activity.getIntent().getExtras();
                intent.putExtras(bundle);
                activity.startActivity(intent);
            }
        }
    }
}
