/*
 * One click handler shared by several screens, where actionType chooses the behavior and target
 * holds the activity that gets cast. Type 0 goes back on the alias-update screen. Type 1 hides the
 * merchant payment disclosure, saves a connectivity flag and opens the contact picker. Any other
 * value goes back on the pending-account screen.
 */
package app.ui.clicklisteners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.activities.idtp.account.alias_update.IDTPUpdateAliasActivity;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.transfermoney.PendingAccountMsgActivity;

import app.state.ConnectivityUtils;

public final class ActionClickListener implements View.OnClickListener {

    public final int actionType;
    public final Object target;

    public ActionClickListener(AppCompatActivity activity, int actionType) {
        this.actionType = actionType;
        // The activity passed in must match actionType, or the cast in onClick throws
        // ClassCastException.
        target = activity;
    }

    @Override
    public final void onClick(View view) {
        // actionType selects which screen this shared listener acts on
        switch (actionType) {
            case 0:
                ((IDTPUpdateAliasActivity) target).onBackPressed();
                break;

            case 1:
                MerchantPaymentActivity activity = (MerchantPaymentActivity) target;
                activity.prominentDisclosure.setVisibility(View.GONE);
                // The flag is saved before the contact picker opens.
                ConnectivityUtils.saveFlag(true);
                activity.pickContact();
                break;
            default:
                ((PendingAccountMsgActivity) target).onBackPressed();
                break;
        }
    }
}
