/*
 * Profile shortcut for a floating button: onDebouncedClick asks the activity's navigator to select
 * itemProfile, the same id the other profile listeners use.
 */
package app.ui;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import app.click.DebouncedClickListener;

public class ProfileFabClickListener extends DebouncedClickListener {
    public final CustomerMainActivity activity;

    public ProfileFabClickListener(final CustomerMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.navigator.selectItem(R.id.itemProfile);
    }
}
