/*
 * Reacts to Bundle events emitted through LiveData for the main activity. One event type refreshes
 * the unread badge from the session's stored unreadCount, and another refreshes the profile
 * header. The two checks are independent, so a bundle matching both triggers both.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;

import app.prefs.UserSession;

public final class HomeLiveDataObserver implements Observer {
    public final CustomerMainActivity activity;

    public HomeLiveDataObserver(CustomerMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object it) {
        CustomerMainActivity mainActivity = this.activity;
        Bundle pass = (Bundle) it;
        int noValue = CustomerMainActivity.NO_VALUE;
        Log.d("HomeActivityTag", "LiveData observer called");
        if (LiveEventBus.isOfType(pass, 5)) {
            int unreadCount = UserSession.getInstance(mainActivity.getApplicationContext()).unreadCount;
            TextView badgeView;
            // The badge update is skipped if the activity has no badge view yet.
            if (mainActivity.cartBadgeView != null) {
                badgeView = mainActivity.cartBadgeView;
                // The visibility depends only on whether unreadCount is above zero; the count
                // itself is not shown here.
                badgeView.setVisibility(unreadCount > 0 ? 0 : 8);
            }
        }

        if (LiveEventBus.isOfType(pass, 1)) {
            mainActivity.updateProfileHeader();
        }

    }
}
