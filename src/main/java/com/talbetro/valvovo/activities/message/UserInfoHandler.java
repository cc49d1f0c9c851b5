package com.talbetro.valvovo.activities.message;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserInfoDto;

/**
 * Forwards the unread message count from the user info response.
 */
public class UserInfoHandler implements ApiResponseHandler {

    public final MessagePresenter presenter;

    public UserInfoHandler(MessagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        UserInfoDto data = (UserInfoDto) result;
        MessageContract.View view = presenter.getView();
        // Drops the result when no view is attached at delivery time.
        if (view != null) {
            forwardMessageCount(data, view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        MessageContract.View view = presenter.getView();
        if (view != null) {
            // User info failures go to the same showError, so a 401 here also signals session
            // expiry.
            forwardError(errorModel, view);
        }
    }

    private static void forwardError(ErrorModel errorModel, MessageContract.View view) {
        view.showError(errorModel);

    }
    private static void forwardMessageCount(UserInfoDto data, MessageContract.View view) {
        view.showMessageCount(data.getMessageCount());
    }
}
