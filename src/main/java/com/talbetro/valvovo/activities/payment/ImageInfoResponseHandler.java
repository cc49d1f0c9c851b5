/*
 * Delivers the result of an image-info request on the merchant payment screen to whichever view
 * the presenter has attached when the response comes back. On success it builds a
 * MerchantLookupAction from itself, the received data, the stored account number and the view
 * captured at construction, and runs it against the current view. On error it shows the error's
 * message text. Both callbacks do nothing when the presenter has no view.
 */
package com.talbetro.valvovo.activities.payment;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

import app.ui.listeners.MerchantLookupAction;

public class ImageInfoResponseHandler implements ApiResponseHandler<ImageInfoDto> {
    public final MerchantPaymentPresenter presenter;
    public final String accountNumber;
    public final MerchantPaymentContract.View view;

    public ImageInfoResponseHandler(MerchantPaymentPresenter presenter, String accountNumber, MerchantPaymentContract.View view) {
        this.presenter = presenter;
        this.accountNumber = accountNumber;
        this.view = view;
    }

    @Override
    public void onSuccess(ImageInfoDto imageInfoDto) {
        // The view is read again here because the response can come back after the screen has
        // detached, and the constructor's view is only handed on to the action.
        MerchantPaymentContract.View currentView = this.presenter.getView();
        if (currentView != null) {
            new MerchantLookupAction(this, imageInfoDto, this.accountNumber, this.view).run(currentView);
        }
    }

    /**
     * Uses showMessage with the plain message string rather than showError, so only the text of
     * the ErrorModel reaches the view.
     */
    private static void notifyError(ErrorModel errorObject, MerchantPaymentContract.View currentView) {
        currentView.showMessage(errorObject.getMessage());
    }

    @Override
    public void onError(ErrorModel errorObject) {
        MerchantPaymentContract.View currentView = this.presenter.getView();
        if (currentView != null) {
            notifyError(errorObject, currentView);
        }
    }
}
