/*
 * Sends a toolbar back-arrow tap to the activity's back handling.
 */
package accountlisteners;

import android.view.View;

import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;

/**
 * Toolbar back arrow of the pending accounts screen.
 */
public final class ToolbarBackListener implements View.OnClickListener {
    public final PendingAccountActivity activity;

    public ToolbarBackListener(PendingAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Going through onBackPressed rather than finish keeps any back behaviour the activity
        // overrides.
        activity.onBackPressed();
    }
}
