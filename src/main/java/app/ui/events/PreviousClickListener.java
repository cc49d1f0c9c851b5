/*
 * Back-step counterpart to NextClickListener using the same kind and target scheme. Kind 0 tells
 * the nominee upload fragment's listener that previous was clicked, and any other kind sends the
 * settings activity to navigation target 2.
 */
package app.ui.events;

import android.view.View;

import com.talbetro.valvovo.activities.profile.nominee.NomineeInfoUploadFragment;
import com.talbetro.valvovo.activities.setting.SettingsActivity;

public final class PreviousClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public PreviousClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((NomineeInfoUploadFragment) this.target).uploadListener.onPreviousClicked();
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int i = SettingsActivity.DEFAULT_ACTION;
                settingsActivity.navigateTo(2);
                return;
        }
    }
}
