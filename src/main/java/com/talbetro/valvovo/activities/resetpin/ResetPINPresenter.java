package com.talbetro.valvovo.activities.resetpin;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ResetPinDto;

public class ResetPINPresenter
        extends MvpBasePresenter<ResetPINContract.View>
        implements ResetPINContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public ResetPINPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void resetPin(ResetPinDto resetPinDto) {
        // The request is issued only while a view is attached; with none, the call is dropped
        // silently.
        ifViewAttached(view -> apiCaller
                .doApiCall(apiCaller
                        .getApiClient(UserApiService.class, false)
                        .resetPin(resetPinDto), new ResetPinResponseHandler(this, view)));
    }

    /**
     * Static so it holds no implicit presenter reference beyond the one passed in.
     */
    public static class ResetPinResponseHandler implements ApiResponseHandler {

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
            presenter.ifViewAttached(activeView -> handleError(view, errorModel, activeView));
        }

        @Override
        public void onSuccess(Object result) {
            // Assumes the caller passes an ApiResponseDto; any other type throws
            // ClassCastException here.
            ApiResponseDto apiResponseDto = (ApiResponseDto) result;
            // Uses the variant taking a boolean flag first; the flag's effect is defined by the
            // base presenter.
            presenter.ifViewAttached(false, activeView -> handleSuccess(apiResponseDto, view, activeView));
        }

        private static void handleSuccess(ApiResponseDto apiResponseDto, ResetPINContract.View view, ResetPINContract.View activeView) {
            SuccessModel message = new SuccessModel();
            message.setMessage(apiResponseDto.getMessage());
            // Delivers to the captured view rather than activeView, so the original screen
            // receives the result.
            view.showSuccess(message);
        }

        private static void handleError(ResetPINContract.View view, ErrorModel errorModel, ResetPINContract.View activeView) {
            view.showError(errorModel);
        }
    }
}
