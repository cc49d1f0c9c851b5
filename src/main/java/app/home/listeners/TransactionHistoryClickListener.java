/*
 * Debounced click listener that opens TransactionHistoryActivity; the intent is built with the
 * fragment's context and launched through the fragment itself, not through its activity.
 */
package app.home.listeners;

import android.content.Intent;
import android.view.View;

import app.click.DebouncedClickListener;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;

public class TransactionHistoryClickListener extends DebouncedClickListener {

    public final HomeFragment fragment;

    public TransactionHistoryClickListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View view) {
        fragment.startActivity(new Intent(fragment.getContext(), TransactionHistoryActivity.class));
    }
}
