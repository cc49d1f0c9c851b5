/*
 * Goes back from the security question upload step by calling onBackPressed on the activity
 * hosting the fragment.
 */
package securityquestion;

import android.view.View;

import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadFragment;

public final class PreviousClickListener implements View.OnClickListener {

    public final SecurityQuestionUploadFragment fragment;

    public PreviousClickListener(SecurityQuestionUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.requireActivity().onBackPressed();
    }
}
