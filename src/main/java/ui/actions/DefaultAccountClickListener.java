/*
 * Opens the default account setup screen when the account management screen's control is clicked,
 * with repeated clicks filtered by the debounced base listener.
 */
package ui.actions;

import android.content.Intent;
import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.idtp.account.IDTPAccountManagementActivity;
import com.talbetro.valvovo.activities.idtp.account.IDTPDefaultAccSetupActivity;

public class DefaultAccountClickListener extends DebouncedClickListener {

    public final IDTPAccountManagementActivity activity;

    public DefaultAccountClickListener(IDTPAccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // An explicit intent aimed at IDTPDefaultAccSetupActivity, started from the managing
        // activity.
        Intent intent = new Intent(activity, IDTPDefaultAccSetupActivity.class);
        activity.startActivity(intent);
    }
}
