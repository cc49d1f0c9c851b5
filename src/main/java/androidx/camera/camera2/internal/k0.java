package androidx.camera.camera2.internal;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.securityQuestion.ListDisplayHandler;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadContract;

import java.util.List;

/**
 * The app's code in this package: view action that shows a loaded security-question list.
 */
public final class k0 implements MvpBasePresenter.ViewAction {
    public final Object target;

    public k0(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run(Object view) {
        // target must be a List and the view a SecurityQuestionUploadContract.View, or the casts
        // throw ClassCastException.
        ListDisplayHandler.displayList((List) target, (SecurityQuestionUploadContract.View) view);
    }
}
