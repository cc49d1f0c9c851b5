/*
 * Pairs the profile screen with its presenter: the presenter takes a merchant QR request, and the
 * view receives either the QR response or, when the call fails, the error model.
 */
package com.talbetro.valvovo.activities.profile;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrRequestDto;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrResponseDto;

public interface ProfileContract {

    interface View extends MvpView {
        void showQrCode(MerchantQrResponseDto result);

        void showError(ErrorModel error);
    }


    interface Presenter extends MvpPresenter<View> {
        void requestQr(MerchantQrRequestDto request);
    }

}
