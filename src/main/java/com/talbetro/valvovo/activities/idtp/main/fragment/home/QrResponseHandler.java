/*
 * Handles the reply to the merchant QR request. It looks up the presenter's view when the reply
 * arrives and forwards a success to showQrCode or a failure to showQrLoadError. Nothing is
 * forwarded when getView returns null.
 */
package com.talbetro.valvovo.activities.idtp.main.fragment.home;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrResponseDto;

public class QrResponseHandler implements ApiResponseHandler<MerchantQrResponseDto> {

    /**
     * Keeps the presenter rather than a view, so the view is read from getView when the reply
     * arrives, not when the request was made.
     */
    public final IDTPHomePresenter presenter;

    public QrResponseHandler(IDTPHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(MerchantQrResponseDto qrResponseDto) {
        IDTPHomeContract.View view = presenter.getView();
        if (view != null) {
            deliverQrResponse(qrResponseDto, view);
        }
    }

    @Override
    public void onError(ErrorModel error) {
        IDTPHomeContract.View view = presenter.getView();
        if (view != null) {
            deliverError(error, view);
        }
    }


    /**
     * Static helpers; they use only their arguments, not the presenter.
     */
    private static void deliverQrResponse(MerchantQrResponseDto qrResponseDto, IDTPHomeContract.View view) {
        view.showQrCode(qrResponseDto);
    }

    private static void deliverError(ErrorModel error, IDTPHomeContract.View view) {
        view.showQrLoadError(error);
    }

}
