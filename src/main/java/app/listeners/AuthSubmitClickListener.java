/*
 * On a debounced click, submits whatever text the fragment's PIN entry view holds at click time.
 */
package app.listeners;

import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.auth.AuthFragment;

public class AuthSubmitClickListener extends DebouncedClickListener {
    public final AuthFragment fragment;

    public AuthSubmitClickListener(AuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        fragment.submitPin(fragment.pinEntryView.getText().toString());
    }
}
