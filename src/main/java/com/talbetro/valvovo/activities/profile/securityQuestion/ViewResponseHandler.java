/*
 * Reports the result of a save API call to the presenter's view. A success turns loading off and
 * shows the save confirmation; an error turns loading off and shows the error message. Each
 * callback reads the view from the presenter on arrival and does nothing when it is null. The
 * static notifySuccess and showError let a caller holding a view apply the same steps.
 */
package com.talbetro.valvovo.activities.profile.securityQuestion;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

import java.lang.ref.WeakReference;

public class ViewResponseHandler implements ApiResponseHandler {
    public final SecurityQuestionUploadPresenter presenter;

    public ViewResponseHandler(SecurityQuestionUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast makes a reply of any other type fail with ClassCastException before the view is
        // touched.
        ApiResponseDto responseDto = (ApiResponseDto) response;
        SecurityQuestionUploadContract.View view = presenter.getView();
        if (view != null) {
            notifySuccess(view);
        }
    }

    public static void notifySuccess(final SecurityQuestionUploadContract.View view) {
        onSuccessView(view);

    }

    private static void onSuccessView(SecurityQuestionUploadContract.View view) {
        view.setLoading(false);
        view.showSaveSuccess();
    }

    @Override
    public void onError(ErrorModel error) {
        SecurityQuestionUploadContract.View view = presenter.getView();
        if (view != null) {
            onErrorView(error, view);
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
