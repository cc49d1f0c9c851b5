/*
 * Opens ProfileDoc_n_BasicInfoActivity when the debounced click fires. The Intent uses the
 * fragment's stored activity as its context, and the fragment itself starts it.
 */
package app.profile2;

import android.content.Intent;
import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.profile.ProfileFragment;
import com.talbetro.valvovo.activities.profile.basicInfo.ProfileDoc_n_BasicInfoActivity;

public class ProfileDocsClickListener extends DebouncedClickListener {

    public final ProfileFragment fragment;

    public ProfileDocsClickListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent  intent= new Intent(fragment.activity, ProfileDoc_n_BasicInfoActivity.class);
        fragment.startActivity(intent);
    }
}
