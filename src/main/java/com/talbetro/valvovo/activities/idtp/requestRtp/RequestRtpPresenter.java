/*
 * Sends a request-to-pay through the IDTP API client and hands the result back to whichever view
 * is attached when the reply arrives. The view must be attached when submitRequest is called, or
 * nothing is sent. Before the call goes out, onComplete lets the view show progress.
 */
package com.talbetro.valvovo.activities.idtp.requestRtp;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpResponseDto;

public class RequestRtpPresenter extends MvpBasePresenter<RequestRtpContract.View> implements
        RequestRtpContract.Presenter {

    /**
     * Supplied by the activity's createPresenter and used for every request this presenter makes.
     */
    public NoboPayApiCaller apiCaller;

    public RequestRtpPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void submitRequest(IDTPRtpRequestDto requestDto) {
        final RequestRtpContract.View view = getView();
        // With no attached view, the request is dropped silently and no callback follows.
        if (view != null) {
            view.onComplete();

            // The service call is built from the request DTO. doApiCall then routes the reply to
            // one of the two handlers. On success, the response object is cast to
            // IDTPRtpResponseDto.
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).requestRtp(requestDto),
                    new ApiResponseHandler() {
                        @Override
                        public void onSuccess(Object response) {
                            // Re-reads the view and skips reporting if it has detached.
                            final RequestRtpContract.View view = getView();
                            if (view != null) {
                                view.showSuccess((IDTPRtpResponseDto) response);
                            }
                        }

                        @Override
                        public void onError(ErrorModel errorModel) {
                            // Like onSuccess, this re-reads the view and skips reporting if it
                            // has detached.
                            final RequestRtpContract.View view = getView();
                            if (view != null) {
                                view.showError(errorModel);
                            }
                        }
                    });

        }
    }

    @Override
    public void setLoading(boolean loading) {
        // The view's only loading hook is onComplete, which it gets as a request starts.
        if (loading) {
            ifViewAttached(view -> view.onComplete());
        }
    }
}
