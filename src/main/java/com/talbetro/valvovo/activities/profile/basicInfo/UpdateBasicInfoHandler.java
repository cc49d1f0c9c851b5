/*
 * Finishes the save request started by BasicInfoPresenter.updateBasicInfo. When a view is
 * attached, it hides the loading indicator, then either calls onSaveSuccess or shows the error
 * message. On success, the view reads the saved name from the instance that was sent, so the
 * response body's contents are not needed.
 */
package com.talbetro.valvovo.activities.profile.basicInfo;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public class UpdateBasicInfoHandler implements ApiResponseHandler<ApiResponseDto> {

    public final BasicInfoPresenter presenter;

    public UpdateBasicInfoHandler(BasicInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ApiResponseDto responseDto) {
        if (presenter.getView() != null) handleSuccess(presenter.getView());
    }

    @Override
    public void onError(ErrorModel error) {
        if (presenter.getView() != null) handleError(error, presenter.getView());
    }

    /**
     * Loading is hidden before onSaveSuccess because that call hands control to the host, which in
     * the profile activity leaves the screen.
     */
    private static void handleSuccess(BasicInfoUploadContract.View view) {
        view.setLoading(false);
        view.onSaveSuccess();
    }

    private static void handleError(ErrorModel error, BasicInfoUploadContract.View view) {
        // A failed save leaves the form as it was, so the user can edit and press update again.
        view.setLoading(false);
        view.showError(error.getMessage());
    }
}
