/*
 * Applies the result of an API call to the presenter's view. On success the response, cast to a
 * raw List of answer DTOs, is shown through showAnswers; on error the ErrorModel's message is
 * shown. Both paths turn the loading indicator off first. The view is read from the presenter when
 * the callback arrives, and nothing happens if it is null, so a reply that comes after the view
 * detaches is dropped. The static helpers do the same for a view the caller passes in.
 */
package com.talbetro.valvovo.activities.profile.securityQuestion;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

import java.lang.ref.WeakReference;
import java.util.List;

/*
 * handles the api response when updating a list
 *
 * */
public class ListUpdateHandler implements ApiResponseHandler {
    public final SecurityQuestionUploadPresenter presenter;

    public ListUpdateHandler(SecurityQuestionUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        List securityQuestionAnswerDtos = (List) response;

        SecurityQuestionUploadContract.View view = presenter.getView();
        if (view != null) {
            updateList(securityQuestionAnswerDtos, view);
        }
    }

    public static void updateList(List questionAnswerDtos,SecurityQuestionUploadContract.View view) {
        onSuccessView(questionAnswerDtos, view);
    }

    private static void onSuccessView(List securityQuestionAnswerDtos,SecurityQuestionUploadContract.View view) {
        view.setLoading(false);
        view.showAnswers(securityQuestionAnswerDtos);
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
