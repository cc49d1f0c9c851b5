/*
 * Requests a merchant QR image from the server and passes the outcome to the attached profile
 * view. requestQr builds the createMerchantQr call from the QrApiService client and gives it to
 * the injected caller along with a response handler. That handler forwards a success to showQrCode
 * and a failure to showError.
 */
package com.talbetro.valvovo.activities.profile;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrRequestDto;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrResponseDto;
import com.talbetro.valvovo.appgatewayClient.service.QrApiService;

public class MerchantQrPresenter extends MvpBasePresenter<ProfileContract.View> implements ProfileContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public MerchantQrPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void requestQr(MerchantQrRequestDto request) {
        apiCaller.doApiCall(
                apiCaller.getApiClient(QrApiService.class).createMerchantQr(request),
                new ApiResponseHandler<MerchantQrResponseDto>() {
                    @Override
                    public void onSuccess(MerchantQrResponseDto result) {
                        ProfileContract.View view = getView();
                        // The reply can arrive after the view has been detached, when getView
                        // returns null, and the result is then dropped instead of delivered.
                        if (view != null) {
                            view.showQrCode(result);
                        }
                    }

                    @Override
                    public void onError(ErrorModel error) {
                        ProfileContract.View view = getView();
                        if (view != null) {
                            view.showError(error);
                        }
                    }
                }
        );
    }
}
