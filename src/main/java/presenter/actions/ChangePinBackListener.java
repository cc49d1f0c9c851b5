/*
 * Click handler that makes the given PIN-change screen act as if the system back button had been
 * pressed.
 */
package presenter.actions;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.talbetro.valvovo.activities.changePIN.ChangePINActivity;

public final class ChangePinBackListener implements View.OnClickListener {
    public final ChangePINActivity activity;

    public ChangePinBackListener(ChangePINActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The activity is used as a ComponentActivity, so the call goes through that class's
        // back-press handling.
        ComponentActivity componentActivity = this.activity;
        componentActivity.onBackPressed();
    }
}
