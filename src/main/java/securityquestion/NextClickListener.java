package securityquestion;

import android.view.View;

import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadContract;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadFragment;

public final class NextClickListener implements View.OnClickListener {

    public final SecurityQuestionUploadFragment fragment;

    public NextClickListener(SecurityQuestionUploadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // The order matters: a finished step always advances, a read-only form asks to become
        // editable, and only an editable form validates and uploads.
        if (fragment.finished) {
            fragment.host.showNextStep();
        } else if (!fragment.editable) {
            ((SecurityQuestionUploadContract.Presenter) fragment.presenter).onEditRequested();
        } else if (fragment.validateInputs()) {
            // Only upload once every answer passes validation
            ((SecurityQuestionUploadContract.Presenter) fragment.presenter).uploadAnswers(fragment.collectAnswers());
        }
    }
}
