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
        // The order matters: a finished step always advances, a form without questions asks for
        // them again, and only a loaded form validates and uploads.
        if (fragment.inputsLocked) {
            fragment.uploadListener.onUploadSuccess();
        } else if (!fragment.questionsLoaded) {
            ((SecurityQuestionUploadContract.Presenter) fragment.presenter).loadSecurityQuestions();
        } else if (fragment.validateAnswers()) {
            // Only upload once every answer passes validation
            ((SecurityQuestionUploadContract.Presenter) fragment.presenter).saveAnswers(fragment.buildAnswers());
        }
    }
}
