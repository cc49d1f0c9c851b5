/*
 * Debounced click handler for the home fragment that opens the account management activity. The
 * intent is built from the fragment's host activity and started through the fragment.
 */
package app.idtp.listeners;

import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.idtp.account.IDTPAccountManagementActivity;
import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPHomeFragment;

import app.click.DebouncedClickListener;

public class AccountManagementClickListener extends DebouncedClickListener {
    public final IDTPHomeFragment fragment;

    public AccountManagementClickListener(IDTPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), IDTPAccountManagementActivity.class);
        fragment.startActivity(intent);
    }
}
