/*
 * Sends the user to the profile section: each click passed to onDebouncedClick selects itemProfile
 * through the activity's navigator.
 */
package app.ui;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import app.click.DebouncedClickListener;

public class ProfileButtonClickListener extends DebouncedClickListener {
    public final CustomerMainActivity activity;

    public ProfileButtonClickListener(final CustomerMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.navigator.selectItem(R.id.itemProfile);
    }
}
