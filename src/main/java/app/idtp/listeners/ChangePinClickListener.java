/*
 * Plain click handler on the home fragment that opens the change-PIN activity. Unlike the sibling
 * listeners it does not extend DebouncedClickListener, so every tap calls startActivity.
 */
package app.idtp.listeners;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.talbetro.valvovo.activities.idtp.change_pin.IdtpChangePinActivity;
import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPHomeFragment;

public final class ChangePinClickListener implements View.OnClickListener {
    public final IDTPHomeFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.fragment;
        Intent intent = new Intent(fragment.getActivity(), IdtpChangePinActivity.class);
        fragment.startActivity(intent);
    }

    public ChangePinClickListener(IDTPHomeFragment fragment) {
        this.fragment = fragment;
    }
}
