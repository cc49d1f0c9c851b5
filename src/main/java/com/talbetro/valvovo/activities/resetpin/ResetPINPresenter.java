/*
 * Turns a reset request into an API call through the injected caller and passes along a response
 * handler built from this presenter and the current view.
 */
package com.talbetro.valvovo.activities.resetpin;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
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
        // When no view is attached, the lambda is skipped and no request is sent.
        ifViewAttached(view -> apiCaller
                .doApiCall(apiCaller
                        .getApiClient(UserApiService.class, false)
                        .resetPin(resetPinDto), new ResetPinResponseHandler(this, view)));
    }
}
