/*
 * Relays the result of the profile fetch that BasicInfoPresenter.loadProfile starts to the
 * presenter's current view. Both callbacks do nothing when no view is attached. Otherwise they
 * first turn off the loading indicator the presenter switched on, then show either the fetched
 * profile or the error message.
 */
package com.talbetro.valvovo.activities.profile.basicInfo;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserProfileDto;

public class BasicInfoErrorHandler implements ApiResponseHandler<UserProfileDto> {

    public final BasicInfoPresenter presenter;

    public BasicInfoErrorHandler(BasicInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(UserProfileDto responseDto) {
        // The view may have been detached before the response arrived; in that case getView() is
        // null and the result is dropped.
        if (presenter.getView() != null) handleSuccess(responseDto, presenter.getView());
    }

    @Override
    public void onError(ErrorModel error) {

        if (presenter.getView() != null) handleError(error, presenter.getView());

    }

    private static void handleSuccess(final UserProfileDto responseDto, BasicInfoUploadContract.View view) {
        view.setLoading(false);

        view.showProfile(responseDto);

    }

    private static void handleError(ErrorModel error, BasicInfoUploadContract.View view) {
        view.setLoading(false);
        view.showError(error.getMessage());

    }
}
