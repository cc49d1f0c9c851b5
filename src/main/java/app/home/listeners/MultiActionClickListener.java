/*
 * Click listener whose action depends on kind. With kind 0, the target is a HomeFragment and the
 * profile item is selected in its CustomerMainActivity navigator. With any other kind, the target
 * is a SettingsActivity and navigateTo(3) is called on it.
 */
package app.home.listeners;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.setting.SettingsActivity;

public final class MultiActionClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick, and the target's type must match that branch or its cast
     * throws.
     */
    public final int kind;
    public final Object target;

    public MultiActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (kind) {
            case 0: {
                HomeFragment f = (HomeFragment) target;
                ((CustomerMainActivity) f.activity).navigator.selectItem(R.id.itemProfile);
                return;
            }
            default: {
                SettingsActivity s = (SettingsActivity) target;
                s.navigateTo(3);
            }
        }
    }
}
