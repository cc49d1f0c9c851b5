/*
 * Sends a registration request through NoboPayApiCaller and reports the outcome to the attached
 * view. submitRegistration does nothing when no view is attached. Otherwise it shows progress,
 * obtains an IDTPService client, and passes the call to doApiCall with a handler that forwards
 * success or error to the view and then logs it.
 */
package com.talbetro.valvovo.activities.idtp.registration;

import android.util.Log;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPAccountRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

public class IdtpRegistrationPresenter extends MvpBasePresenter<IdtpRegistrationContract.View> implements IdtpRegistrationContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public IdtpRegistrationPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void submitRegistration(IDTPAccountRequestDto idtpAccountRequestDto) {

        if (isViewAttached()) {
            // The view is captured in a local before the asynchronous call, so both callbacks use
            // this same instance.
            IdtpRegistrationContract.View view = getView();
            view.showProgress();
            IDTPService idtpService = apiCaller.getApiClient(IDTPService.class);

            apiCaller.doApiCall(idtpService.registerIdtpAccount(idtpAccountRequestDto), new ApiResponseHandler() {
                @Override
                public void onSuccess(Object response) {
                    // The cast relies on doApiCall delivering an IDTPStatusResponseDto for this
                    // call.
                    IDTPStatusResponseDto idtpStatusResponseDto = (IDTPStatusResponseDto) response;
                    view.onRegistrationSuccess(idtpStatusResponseDto);
                    Log.i("___", "NEWLY CREATED IDTP ---- " + idtpStatusResponseDto.getIDTPStatus());
                }

                @Override
                public void onError(ErrorModel errorModel) {
                    view.onError(errorModel);
                    Log.i("___ERROR___", errorModel.getMessage());
                }
            });
        }
    }
}
