/*
 * Click handler that forwards any click to the activity's onBackPressed, reusing whatever back
 * handling the activity defines.
 */
package app.account.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.profile.addAccount.AddAccountActivity;

public final class BackClickListener implements View.OnClickListener {
	public final AddAccountActivity activity;

	public BackClickListener(AddAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		activity.onBackPressed();
	}
}
