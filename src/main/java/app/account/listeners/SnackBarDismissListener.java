/*
 * One listener class serves two click actions chosen by kind. Kind 0 goes back from a
 * BankAccountsActivity, and every other kind dismisses a Snackbar through SnackbarHelper.
 */
package app.account.listeners;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsActivity;
import com.talbetro.valvovo.helper.SnackbarHelper;

public final class SnackBarDismissListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	/**
	 * The target's type must match kind, because onClick casts it without checking and a mismatch
	 * throws ClassCastException.
	 */
	public SnackBarDismissListener(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0: {
                BankAccountsActivity activity = (BankAccountsActivity) target;
                activity.onBackPressed();
                return;
			}
			default: {
                Snackbar snackbar = (Snackbar) target;
                SnackbarHelper.dismissSuccessSnackbar(snackbar, view);
                return;
			}

		}
	}
}
