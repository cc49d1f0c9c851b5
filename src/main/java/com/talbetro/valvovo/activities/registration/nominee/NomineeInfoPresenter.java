/*
 * Sends the nominee and NID-confirmation requests through the injected NoboPayApiCaller and routes
 * each outcome to the attached view. Both methods do nothing unless a view is attached. Each reads
 * the JWT from UserSession for the given Context and sets it on the caller before building the
 * UserApiService call, so the token goes with that request. Results arrive through anonymous
 * ApiResponseHandler callbacks that cast the response to the DTO matching the endpoint.
 */
package com.talbetro.valvovo.activities.registration.nominee;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.NoboPayApiCallerImp;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ConfirmNidRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidConfirmResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoResponseDto;

import app.prefs.UserSession;

public class NomineeInfoPresenter extends MvpBasePresenter<NomineeInfoContract.View> implements NomineeInfoContract.Presenter {

    /**
     * Shared by both requests. Each request casts it to NoboPayApiCallerImp to set the token, so
     * any other NoboPayApiCaller implementation fails there with a ClassCastException.
     */
    public NoboPayApiCaller apiCaller;


    @Override
    public void requestNomineeInfo(NomineeInfoRequestDto nomineeInfoRequestDto, Context context) {
        if (getView() != null) {
            final NomineeInfoContract.View nomineeView = getView();
            UserSession userSession = UserSession.getInstance(context);
            ((NoboPayApiCallerImp) apiCaller).setToken(userSession.jwtToken);
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class)
                    .addNominee(nomineeInfoRequestDto), new ApiResponseHandler() {
                @Override
                public void onSuccess(Object response) {
                    NomineeInfoResponseDto nomineeInfoResponseDto = (NomineeInfoResponseDto) response;
                    // The view is looked up again here because it may have been detached while the
                    // request was running.
                    if (getView() != null) {
                        getView().onNomineeInfoSuccess();
                    }
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    // Turns the progress indicator off and shows the server's message through the
                    // nominee-specific error callback.
                    if (getView() != null) {
                        final NomineeInfoContract.View loginView = getView();
                        loginView.showProgress(false);
                        loginView.showNomineeError(errorModel.getMessage());
                    }

                }
            });
        }
    }

    @Override
    public void confirmNid(ConfirmNidRequestDto confirmNidRequestDto,Context context) {

        if (getView() != null) {
            final NomineeInfoContract.View nomineeView = getView();
            UserSession userSession = UserSession.getInstance(context);
            // Progress goes on before the call and is turned off in both callbacks.
            nomineeView.showProgress(true);
            ((NoboPayApiCallerImp) apiCaller).setToken(userSession.jwtToken);
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class)
                    .confirmNidInfo(confirmNidRequestDto), new ApiResponseHandler() {
                @Override
                public void onSuccess(Object response) {
                    // The response is cast to NidConfirmResponseDto and handed to the view before
                    // progress is hidden.
                    NidConfirmResponseDto nidConfirmResponseDto = (NidConfirmResponseDto) response;
                    nomineeView.showNidConfirmed(nidConfirmResponseDto);

                    nomineeView.showProgress(false);
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    nomineeView.showErrorMessage(errorModel.getMessage());
                    nomineeView.showProgress(false);
                }
            });

        }


    }

    public NomineeInfoPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }
}
