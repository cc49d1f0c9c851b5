/*
 * Switches the main activity's toolbar between a back arrow and the drawer menu icon each time the
 * observed LiveData emits a Boolean. Each switch also installs a matching navigation click
 * listener.
 */
package app.ui;

import androidx.lifecycle.Observer;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.NavigationClickListener;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

public class NavigationIconObserver implements Observer {
    public final CustomerMainActivity activity;

    public NavigationIconObserver(final CustomerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(final Object isBackArrow) {
        // The value is unboxed, so a null emission would throw a NullPointerException.
        if ((Boolean) isBackArrow) {
            activity.drawerToggle.setDrawerIndicatorEnabled(false);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            // Passing this observer with type 0 lets AddressClickListener reach activity and call
            // onBackPressed.
            activity.toolbar.setNavigationOnClickListener(new AddressClickListener(this, 0));
        } else {
            activity.drawerToggle.setDrawerIndicatorEnabled(true);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            activity.drawerToggle.setHomeAsUpIndicator(R.drawable.ic_menu);
            // syncState is called after the indicator changes so the toggle's icon matches the
            // drawer's current state.
            activity.drawerToggle.syncState();
            activity.toolbar.setNavigationIcon(R.drawable.ic_menu);
            activity.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        }
    }
}
