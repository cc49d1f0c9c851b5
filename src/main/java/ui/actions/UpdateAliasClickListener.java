/*
 * Opens the alias update screen from the account management screen. Clicks go through the
 * debounced base listener, so rapid taps do not stack several copies.
 */
package ui.actions;

import android.content.Intent;
import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.idtp.account.IDTPAccountManagementActivity;
import com.talbetro.valvovo.activities.idtp.account.alias_update.IDTPUpdateAliasActivity;

public class UpdateAliasClickListener extends DebouncedClickListener {
    public final IDTPAccountManagementActivity activity;

    public UpdateAliasClickListener(IDTPAccountManagementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        // An explicit intent aimed at IDTPUpdateAliasActivity, started from the managing activity.
        Intent intent = new Intent(activity, IDTPUpdateAliasActivity.class);
        activity.startActivity(intent);
    }
}
