/*
 * Debounced click handler for the home fragment that opens IDTPMRTRefillActivity. It builds the
 * intent from the fragment's host activity and starts it through the fragment.
 */
package app.idtp.listeners;

import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPHomeFragment;
import com.talbetro.valvovo.activities.idtp.mrtRefill.IDTPMRTRefillActivity;

import app.click.DebouncedClickListener;

public class MrtRefillClickListener extends DebouncedClickListener {
    public final IDTPHomeFragment fragment;

    public MrtRefillClickListener(IDTPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), IDTPMRTRefillActivity.class);
        fragment.startActivity(intent);
    }
}
