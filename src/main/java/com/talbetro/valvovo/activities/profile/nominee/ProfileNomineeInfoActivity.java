/*
 * Hosts the nominee form in edit mode by giving the fragment a FLAG argument equal to the profile
 * string, and serves as both of its listeners. After recreation it reuses the fragment the manager
 * restored instead of adding a second one. A successful update shows a toast and goes back, and a
 * help request shows a toast and posts a focus move onto the name field through the fragment's
 * handler.
 */
package com.talbetro.valvovo.activities.profile.nominee;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talbetro.valvovo.R;

public class ProfileNomineeInfoActivity extends AppCompatActivity
        implements NomineeInfoUploadFragment.UploadListener, NomineeInfoUploadFragment.ReadListener {

    public Toolbar toolbar;
    public NomineeInfoUploadFragment fragment;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_nominee_info);

        toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener());

        ((TextView) findViewById(R.id.tvToolbar)).setText(getString(R.string.nominee_information));

        Bundle bundle = new Bundle();
        bundle.putString("FLAG", getString(R.string.profile));

        // On a fresh start there is nothing to restore; after recreation the fragment manager has
        // already re-added the fragment with its saved arguments, so adding another would stack
        // two copies.
        fragment = savedInstanceState == null ? null
                : (NomineeInfoUploadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (fragment == null) {
            fragment = new NomineeInfoUploadFragment();
            fragment.setArguments(bundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment, fragment);
            fragmentTransaction.commit();
        }

        new Handler();
    }

    @Override
    public void onUpdateSuccess() {
        Toast.makeText(this,getString(R.string.updated_successfully),Toast.LENGTH_SHORT).show();
        // Closes this screen once the update is confirmed.
        onBackPressed();
    }

    @Override
    public void onPreviousClicked() {
        // The Previous button is hidden in edit mode, so this toast is all the activity does for
        // it.
        Toast.makeText(this, getResources().getString(R.string.previous), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onHelpRequested() {
        Toast.makeText(this, getString(R.string.help_with_nominee), Toast.LENGTH_SHORT).show();
        // Posting defers the focus change until the current message finishes, outside the
        // presenter's error callback.
        fragment.handler.post(new HelpRunnable(fragment));
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    }

    private static class HelpRunnable implements Runnable {
        private final NomineeInfoUploadFragment fragment;

        HelpRunnable(NomineeInfoUploadFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.nameEditText.requestFocus();
        }
    }
}
