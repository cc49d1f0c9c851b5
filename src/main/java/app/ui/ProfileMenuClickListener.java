/*
 * Menu entry listener that, through the DebouncedClickListener hook onDebouncedClick, selects
 * itemProfile with the activity's navigator.
 */
package app.ui;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import app.click.DebouncedClickListener;

public class ProfileMenuClickListener extends DebouncedClickListener {
    public final CustomerMainActivity activity;

    public ProfileMenuClickListener(final CustomerMainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.navigator.selectItem(R.id.itemProfile);
    }
}
