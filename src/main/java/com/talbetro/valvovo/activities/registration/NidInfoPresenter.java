/*
 * Sends a confirm-NID request through the shared API caller and routes the outcome back to the
 * attached NID view. confirmNid shows the loading state, puts the session JWT on the caller, and
 * issues the call. Each callback reads the view again, because it may have detached while the
 * request ran, and clears the loading state before reporting the response or the error message.
 */
package com.talbetro.valvovo.activities.registration;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ConfirmNidRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidConfirmResponseDto;

import app.prefs.UserSession;

/**
 * Sends the confirmed NID data (POST user/doc/confirm-nid-info) with the session token and hands
 * the outcome to the attached view.
 */
public class NidInfoPresenter extends MvpBasePresenter<NidInfoContract.View> implements NidInfoContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public NidInfoPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void confirmNid(ConfirmNidRequestDto requestObj, Context context) {
        // With no attached view the method returns before any request is made, so nothing is sent
        // and no loading state is shown.
        if (getView() == null) {
            return;
        }
        getView().showLoading(true);
        // The current session's JWT is put on the shared caller before the request is built and
        // sent.
        apiCaller.setToken(UserSession.getInstance(context).jwtToken);
        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).confirmNidInfo(requestObj),
                new ApiResponseHandler() {
                    @Override
                    public void onSuccess(Object response) {
                        NidInfoContract.View view = getView();
                        // A view that detached during the request gets nothing, and the loading
                        // state is left as it was.
                        if (view != null) {
                            view.showLoading(false);
                            // The success payload is cast to NidConfirmResponseDto, so a response
                            // of any other type would throw ClassCastException here.
                            view.onNidConfirmed((NidConfirmResponseDto) response);
                        }
                    }

                    @Override
                    public void onError(ErrorModel errorModel) {
                        NidInfoContract.View view = getView();
                        if (view != null) {
                            view.showLoading(false);
                            view.showNidConfirmError(errorModel.getMessage());
                        }
                    }
                });
    }
}
