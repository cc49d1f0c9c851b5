/*
 * Presenter that runs two API calls through NoboPayApiCaller and passes the results to whichever
 * view is attached. A successful image-info call goes to onMerchantInfoLoaded, and a failed one to
 * showQrLoadError. The QR call's reply is handled by QrResponseHandler. A reply that arrives with
 * no view attached is dropped. setLoading(true) forwards to the view's onComplete.
 */
package com.talbetro.valvovo.activities.idtp.main.fragment.home;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrRequestDto;
import com.talbetro.valvovo.appgatewayClient.service.QrApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

public class IDTPHomePresenter extends MvpBasePresenter<IDTPHomeContract.View> implements IDTPHomeContract.Presenter {
    /**
     * Supplies both the typed service clients and doApiCall, which runs each call with its
     * handler.
     */
    public NoboPayApiCaller apiCaller;

    public IDTPHomePresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void fetchImageInfo(String wallet) {
        // The call is built from the CommonApiService client and passed to doApiCall with a
        // handler that routes the outcome to the view.
        apiCaller.doApiCall(apiCaller.getApiClient(CommonApiService.class).getWalletImageInfo(wallet), new ApiResponseHandler<ImageInfoDto>() {
            @Override
            public void onSuccess(ImageInfoDto imageInfo) {
                // getView is checked at reply time because the view may have detached after the
                // request went out.
                IDTPHomeContract.View view = getView();
                if (view != null) {
                    deliverImageInfo(imageInfo, view);
                }
            }

            @Override
            public void onError(ErrorModel error) {
                IDTPHomeContract.View view = getView();
                if (view != null) {
                    deliverError(error, view);
                }
            }

            private void deliverImageInfo(ImageInfoDto imageInfo, IDTPHomeContract.View view) {
                view.onMerchantInfoLoaded(imageInfo);
            }

            private void deliverError(ErrorModel error, IDTPHomeContract.View view) {
                view.showQrLoadError(error);
            }
        });

    }

    @Override
    public void requestQrCode(MerchantQrRequestDto merchantDto) {
        // The reply goes to a separate handler class that keeps this presenter, so it can look up
        // the current view when the reply arrives.
        apiCaller.doApiCall(apiCaller.getApiClient(QrApiService.class).createMerchantQr(merchantDto), new QrResponseHandler(this));
    }

    @Override
    public void setLoading(boolean loading) {
        // The view's only loading hook is onComplete, which it gets as a request starts.
        if (loading) {
            // ifViewAttached runs the action only while a view is attached, so a start with no
            // view attached is skipped.
            ifViewAttached(view -> view.onComplete());
        }
    }
}
