/*
 * Shows the Help screen with the app version label and hides the message action from the options
 * menu. The version label is also a hidden trigger: repeated taps read the app signatures through
 * AppSignatureHelper, show the first one in a toast and copy it to the clipboard. When its view is
 * created, the fragment sets the flag on the activity-scoped MessageViewModel. HomeFragment sets
 * the same flag back to false.
 */
package com.talbetro.valvovo.activities.help;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.AppSignatureHelper;

import java.util.List;

import app.state.MessageViewModel;

public class HelpFragment extends Fragment
{
    /**
     * Counts version-label taps since the last reveal; it stays between 0 and 5.
     */
    public int tapCount = 0;
    public MessageViewModel helpViewModel;

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call, onPrepareOptionsMenu is not invoked for this fragment.
        setHasOptionsMenu(true);
        // The model is scoped to the activity, so this instance is shared with the activity's
        // other fragments.
        this.helpViewModel = new ViewModelProvider(this.requireActivity()).get(MessageViewModel.class);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_help, container, false);
        TextView versionText = rootView.findViewById(R.id.tvAppVersion);
        versionText.setText("1.2.7");

        rootView.findViewById(R.id.tvAppVersion).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Taps one to five raise the count from 0 to 5. The sixth tap finds 5, resets it
                // to 0 and reveals the signature, so every sixth tap triggers the reveal.
                if (tapCount != 5)
                {
                    tapCount++;
                } else
                {
                    tapCount = 0;
                    AppSignatureHelper signatureHelper = new AppSignatureHelper(requireContext());
                    List<String> appSignatures = signatureHelper.getAppSignatures();
                    // Assumes at least one signature exists; an empty list throws
                    // IndexOutOfBoundsException.
                    String signature = appSignatures.get(0);

                    Toast.makeText(requireContext(), signature, Toast.LENGTH_LONG).show();
                    ClipboardManager clipboard = (ClipboardManager) requireContext()
                            .getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText("copied:", signature);
                    clipboard.setPrimaryClip(clip);
                }
            }
        });

        helpViewModel.setFlag(true);

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu)
    {
        MenuItem item = menu.findItem(R.id.action_message);
        // findItem returns null when action_message is absent, so this relies on the host menu
        // containing that item.
        item.setVisible(false);
    }

}
