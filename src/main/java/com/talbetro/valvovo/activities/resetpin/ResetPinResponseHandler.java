package com.talbetro.valvovo.activities.resetpin;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

/**
 * Delivers the reset-PIN response, only while a view is attached, to the view captured when the
 * request started.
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
        // Runs only if a view is still attached, but reports to the view captured when the
        // request started.
        if (presenter.isViewAttached()) {
            view.showError(errorModel);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Assumes the caller passes an ApiResponseDto; any other type throws
        // ClassCastException here.
        ApiResponseDto apiResponseDto = (ApiResponseDto) result;
        ResetPINContract.View activeView = presenter.getView();
        if (activeView != null) {
            onResponse(apiResponseDto, view, activeView);
        }
    }

    public static void onResponse(ApiResponseDto apiResponseDto, ResetPINContract.View view, ResetPINContract.View activeView) {
        SuccessModel message = new SuccessModel();
        message.setMessage(apiResponseDto.getMessage());
        // Delivers to the captured view rather than activeView, so the original screen
        // receives the result.
        view.showSuccess(message);
    }
}
