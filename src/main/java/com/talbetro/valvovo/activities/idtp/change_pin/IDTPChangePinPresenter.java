/*
 * Sends a PIN change request through the API caller's service client and reports the outcome to
 * the view. Both outcomes follow the same order: onStopLoading first, then onChangePinSuccess for
 * a response or showError for a failure. onComplete reaches the view before the request is built,
 * so the view hears of the call before any result.
 */
package com.talbetro.valvovo.activities.idtp.change_pin;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.ChangePinResponse;

import api.models.ChangePinRequest;
import retrofit2.Call;

public class IDTPChangePinPresenter extends MvpBasePresenter<IDTPChangePINContract.View> implements
        IDTPChangePINContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public IDTPChangePinPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void changePin(ChangePinRequest changePinRequest) {

        // Runs only while a view is attached. The callbacks reach the view only if one is still
        // attached when the response arrives.
        ifViewAttached(
                view -> {
                    view.onComplete();

                    // The service client is fetched from apiCaller on each call, and the request
                    // object passed in goes to the service method as given.
                    final Call<ChangePinResponse> call =
                            apiCaller
                                    .getApiClient(IDTPService.class)
                                    .changeIdtpPin(changePinRequest);

                    // doApiCall runs the call and routes the outcome to exactly one of the two
                    // handler methods below, as the handler's two methods are its only callbacks
                    // here.
                    apiCaller.doApiCall(call, new ApiResponseHandler<ChangePinResponse>() {

                        @Override
                        public void onSuccess(ChangePinResponse response) {
                            ifViewAttached(v -> {
                                // Stopping loading before delivering the result lets the view
                                // clear any loading state before it reacts to the response.
                                v.onStopLoading();
                                v.onChangePinSuccess(response);
                            });
                        }

                        @Override
                        public void onError(ErrorModel error) {
                            ifViewAttached(v -> {
                                v.onStopLoading();
                                v.showError(error);
                            });
                        }
                    });
                });
    }
}
