/*
 * Receives the change-PIN API result and relays it to the view, but only while the presenter still
 * has a view attached, because the reply can arrive after the screen is gone.
 */
package com.talbetro.valvovo.activities.changePIN;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public class ChangePinResponseHandler implements ApiResponseHandler
{
    public final ChangePINContract.View view;
    public final ChangePINPresenter presenter;

    public ChangePinResponseHandler(ChangePINPresenter presenter, ChangePINContract.View view)
    {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onError(ErrorModel error)
    {
        if (presenter.isViewAttached()) {
            view.showProgress(false);
            view.showError(error);
        }
    }

    @Override
    public void onSuccess(Object response)
    {
        // The response must be an ApiResponseDto; the cast runs before the attach check, so
        // another type throws even when no view is attached.
        ApiResponseDto responseDto = (ApiResponseDto) response;

        if (presenter.isViewAttached()) {
            SuccessModel successModel = new SuccessModel();
            successModel.setMessage(responseDto.getMessage());
            view.showProgress(false);
            view.showSuccess(successModel);
        }
    }
}
