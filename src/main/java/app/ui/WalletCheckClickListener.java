/*
 * Opens the main activity's navigation drawer on click. When isDrawerOpen reports the drawer
 * already open, the click does nothing, so repeated taps don't reissue openDrawer.
 */
package app.ui;

import android.view.View;

import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

public final class WalletCheckClickListener implements View.OnClickListener {
    public final CustomerMainActivity activity;

    public WalletCheckClickListener(CustomerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        CustomerMainActivity mainActivity = this.activity;
        int noValue = CustomerMainActivity.NO_VALUE;
        if (!mainActivity.isDrawerOpen()) {
            mainActivity.drawerLayout.openDrawer(3);
        }
    }
}
