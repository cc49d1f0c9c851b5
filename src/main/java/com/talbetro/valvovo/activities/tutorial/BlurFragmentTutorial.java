/*
 * Dialog fragment showing the tutorial layout with two buttons: one only dismisses the dialog, and
 * the other opens the bank accounts screen with a link_account title and then dismisses.
 */
package com.talbetro.valvovo.activities.tutorial;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsActivity;

import app.click.DebouncedClickListener;

public class BlurFragmentTutorial extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_tutorial, container, false);
        Button close_btn = rootView.findViewById(R.id.close_btn);
        close_btn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                dismiss();

            }
        });

        Button btnLinkAccount = rootView.findViewById(R.id.btnLinkAccount);
        btnLinkAccount.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                // The intent is built from getActivity and started before dismiss, while the
                // fragment is still attached; the title is passed under the key title.
                Intent intent = new Intent(getActivity(), BankAccountsActivity.class);
                intent.putExtra("title",getResources().getString(R.string.link_account));
                startActivity(intent);
                dismiss();
            }
        });
        return rootView;
    }

}
