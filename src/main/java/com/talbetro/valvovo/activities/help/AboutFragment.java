/*
 * Shows the About screen: inflates fragment_about and writes a fixed version string into its
 * version label before returning the view.
 */
package com.talbetro.valvovo.activities.help;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.talbetro.valvovo.R;

public class AboutFragment extends Fragment
{
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_about, container, false);

        TextView versionText = rootView.findViewById(R.id.tvAppVersion);
        // The literal is not read from the build, so this label changes only when the string here
        // is edited.
        versionText.setText("1.2.7");

        return rootView;
    }
}
