/*
 * Debounced back control for the account type screen; a tap calls the activity's onBackPressed, so
 * it behaves like the system back button.
 */
package app.registration.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;

import app.click.DebouncedClickListener;

public class BackClickListener extends DebouncedClickListener {
    public final AccountTypeActivity activity;

    public BackClickListener(AccountTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDebouncedClick(View v) {
        activity.onBackPressed();
    }
}
