/*
 * Response handler for a shop-image request on the verification screen. It looks up the
 * presenter's attached view each time a callback fires and sends either the image info to
 * showShopImage or the ErrorModel to showError. If no view is attached at that moment, the result
 * is discarded.
 */
package com.talbetro.valvovo.activities.payment;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

public class VerificationImageHandler implements ApiResponseHandler<ImageInfoDto> {

    public final MerchantPaymentVerificationPresenter presenter;

    public VerificationImageHandler(MerchantPaymentVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(ImageInfoDto imageInfoDto) {
        // The view is looked up when the callback runs, not when the handler is created, so the
        // handler never keeps a reference to a view that may be gone.
        MerchantPaymentVerificationContract.View currentView = this.presenter.getView();
        if (currentView != null) {
            notifyImageInfo(imageInfoDto, currentView);
        }
    }

    private static void notifyImageInfo(ImageInfoDto info, MerchantPaymentVerificationContract.View currentView) {
        currentView.showShopImage(info);
    }

    @Override
    public void onError(ErrorModel errorObject) {
        // Unlike the handler on the payment screen, this passes the whole ErrorModel to showError
        // instead of just its message.
        MerchantPaymentVerificationContract.View currentView = this.presenter.getView();
        if (currentView != null) {
            notifyError(errorObject, currentView);
        }
    }

    private static void notifyError(ErrorModel errorObject, MerchantPaymentVerificationContract.View currentView) {
        currentView.showError(errorObject);
    }
}
