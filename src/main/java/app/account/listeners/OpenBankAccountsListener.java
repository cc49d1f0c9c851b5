/*
 * On click, opens BankAccountsActivity and carries over the extras the current activity was
 * started with.
 */
package app.account.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.profile.addAccount.AddAccountActivity;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsActivity;

public final class OpenBankAccountsListener implements View.OnClickListener {
	public final AddAccountActivity activity;

	public OpenBankAccountsListener(AddAccountActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Activity context = activity;
        Intent intent = new Intent(context.getApplicationContext(), BankAccountsActivity.class);

        // Forwarding the launching intent's extras lets the next screen read the same inputs
        // without rebuilding them here.
        intent.putExtras(context.getIntent().getExtras());

        context.startActivity(intent);
	}
}
