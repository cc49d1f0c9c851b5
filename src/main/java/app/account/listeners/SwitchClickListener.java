/*
 * Shared click listener whose kind picks the action. Kind 0 backs out of an
 * AddAccountConsentFragment's activity and reports a declined consent, and any other kind finishes
 * an AccountTypeActivity.
 */
package app.account.listeners;

import android.app.Activity;
import android.view.View;

import com.talbetro.valvovo.activities.profile.addAccount.AddAccountConsentFragment;
import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;

public final class SwitchClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public SwitchClickListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
                AddAccountConsentFragment fragment = (AddAccountConsentFragment) target;
                // Back navigation comes first, so the consent listener hears of the refusal only
                // after onBackPressed has returned.
                fragment.getActivity().onBackPressed();
                fragment.consentListener.onConsentResult(false);
                return;
			}
			default: {
                Activity activity = (AccountTypeActivity) target;
                activity.finish();
                return;
			}
		}
	}
}
