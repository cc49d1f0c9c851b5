/*
 * Debounced click handler for the home fragment that opens the About activity. It builds the
 * intent from the fragment's host activity and starts it through the fragment itself.
 */
package app.idtp.listeners;

import android.content.Intent;
import android.view.View;

import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPAboutActivity;
import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPHomeFragment;

import app.click.DebouncedClickListener;

public class AboutClickListener extends DebouncedClickListener {
    public final IDTPHomeFragment fragment;

    public AboutClickListener(IDTPHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), IDTPAboutActivity.class);
        fragment.startActivity(intent);
    }
}
