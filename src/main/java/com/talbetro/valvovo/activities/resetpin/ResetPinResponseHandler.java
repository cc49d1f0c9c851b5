package com.talbetro.valvovo.activities.resetpin;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

/**
 * Delivers the reset-PIN response, only while a view is attached, to the view currently attached
 * to the presenter.
 */
public class ResetPinResponseHandler implements ApiResponseHandler {

    private final ResetPINPresenter presenter;
    private final ResetPINContract.View view;

    public ResetPinResponseHandler(ResetPINPresenter resetPINPresenter, ResetPINContract.View view) {
        this.presenter = resetPINPresenter;
        this.view = view;
    }

    @Override
    public void onError(ErrorModel errorModel) {
        // Runs only if a view is still attached, and reports to the view currently attached.
        if (presenter.isViewAttached()) {
            presenter.getView().showError(errorModel);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Assumes the caller passes an ApiResponseDto; any other type throws
        // ClassCastException here.
        ApiResponseDto apiResponseDto = (ApiResponseDto) result;
        // getView() is read once here. A null means no screen is attached, and the result is
        // dropped.
        ResetPINContract.View activeView = presenter.getView();
        if (activeView != null) {
            onResponse(apiResponseDto, view, activeView);
        }
    }

    public static void onResponse(ApiResponseDto apiResponseDto, ResetPINContract.View view, ResetPINContract.View activeView) {
        // Only the server message is carried into the SuccessModel. The rest of the response is
        // not passed on.
        SuccessModel message = new SuccessModel();
        message.setMessage(apiResponseDto.getMessage());
        // Delivers to activeView, so the currently attached screen receives the result.
        activeView.showSuccess(message);
    }
}
