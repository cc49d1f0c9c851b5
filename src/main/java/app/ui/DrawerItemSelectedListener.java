/*
 * Forwards navigation-drawer selections to the activity's navigator by menu item id.
 */
package app.ui;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

public final class DrawerItemSelectedListener implements NavigationView.OnNavigationItemSelectedListener {
    public final CustomerMainActivity activity;

    public DrawerItemSelectedListener(CustomerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        this.activity.navigator.selectItem(menuItem.getItemId());
        // Returning false tells NavigationView not to mark the tapped item as selected.
        return false;
    }
}
