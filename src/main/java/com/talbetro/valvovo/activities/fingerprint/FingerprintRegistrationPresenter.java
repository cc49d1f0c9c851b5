/*
 * Sends the device's public key to the server and reports the result to the attached view.
 * submitPublicKey builds the updatePublicKey call from the UserDeviceApiService client and passes
 * it to the shared api caller with a new FingerprintResponseHandler. The caller later invokes that
 * handler's onSuccess or onError. Both callbacks go through ifViewAttached, so a result that
 * arrives after the view is detached is dropped.
 */
package com.talbetro.valvovo.activities.fingerprint;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserDeviceApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ChangeCredResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.PublicKeyDto;

public class FingerprintRegistrationPresenter extends MvpBasePresenter<FingerprintRegistrationContract.View>
        implements FingerprintRegistrationContract.Presenter
{
    public NoboPayApiCaller apiCaller;

    public FingerprintRegistrationPresenter(NoboPayApiCaller apiCaller)
    {
        this.apiCaller = apiCaller;
    }

    @Override
    public void submitPublicKey(PublicKeyDto publicKeyDto)
    {
        // Each submission gets its own handler, which holds this presenter so its callbacks can
        // reach the view.
        apiCaller.doApiCall(apiCaller.getApiClient(UserDeviceApiService.class).updatePublicKey(publicKeyDto),
                new FingerprintResponseHandler(this));
    }

    public class FingerprintResponseHandler implements ApiResponseHandler
    {
        private final FingerprintRegistrationPresenter presenter;

        public FingerprintResponseHandler(FingerprintRegistrationPresenter presenter)
        {
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(Object model)
        {
            // The response is cast to ChangeCredResponseDto but not read. A model of any other
            // type throws ClassCastException here, before the view is told.
            ChangeCredResponseDto changeCredResponseDto = (ChangeCredResponseDto) model;
            presenter.ifViewAttached(view -> notifySuccess(view));
        }

        @Override
        public void onError(ErrorModel errorModel)
        {
            presenter.ifViewAttached(view -> notifyError(errorModel, view));
        }

        private void notifySuccess(FingerprintRegistrationContract.View view)
        {
            view.onRegistrationSuccess();
        }

        private void notifyError(ErrorModel errorModel, FingerprintRegistrationContract.View view)
        {
            view.showError(errorModel);
        }

    }
}
