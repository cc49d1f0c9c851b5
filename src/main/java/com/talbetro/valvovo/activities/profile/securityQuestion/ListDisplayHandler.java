/*
 * Turns the outcome of an API call into view updates for the presenter. A success response is cast
 * to a raw List, and an error turns loading off and shows the error message. Each callback fetches
 * the presenter's view when it arrives and skips the work if that view is null. The static helpers
 * apply the same steps, loading off and then show, to a view the caller already holds.
 */
package com.talbetro.valvovo.activities.profile.securityQuestion;

import androidx.camera.camera2.internal.k0;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

import java.lang.ref.WeakReference;
import java.util.List;

/*
* handles the api response when displaying a list
*
* */

public class ListDisplayHandler implements ApiResponseHandler {
    public final SecurityQuestionUploadPresenter presenter;

    public ListDisplayHandler(SecurityQuestionUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the API caller delivers a List; a reply of any other type throws
        // ClassCastException here.
        List securityQuestionList = (List) response;

        // Shows the list only while a view is attached.
        if (presenter.getView() != null) new k0(securityQuestionList, 3).run(presenter.getView());


    }

    public static void displayList(List securityQuestionList,SecurityQuestionUploadContract.View view) {
        onSuccessView(securityQuestionList, view);
    }

    private static void onSuccessView(List securityQuestionList,SecurityQuestionUploadContract.View view) {
        view.setLoading(false);
        view.showQuestions(securityQuestionList);
        //system will display questions
    }

    @Override
    public void onError(ErrorModel error) {
        SecurityQuestionUploadContract.View view = this.presenter.getView();
        if (view != null) {
            showError(error, view);
        }
    }

    public static void showError(ErrorModel error, SecurityQuestionUploadContract.View view) {
        onErrorView(error, view);
    }

    private static void onErrorView(ErrorModel error, SecurityQuestionUploadContract.View view) {
        view.setLoading(false);
        view.showError(error.getMessage());
    }
}
