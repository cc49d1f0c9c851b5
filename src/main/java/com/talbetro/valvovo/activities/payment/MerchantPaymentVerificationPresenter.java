/*
 * Presenter for the merchant payment verification screen, built around a single API caller.
 * fetchMerchantInfo runs a PaymentVerifyAction only while a view is attached. submitPayment tags
 * the caller with the payment API id and sends the form, with the result handled by
 * VerificationTransactionHandler. When no view is attached, submitPayment does nothing and no
 * request is sent.
 */
package com.talbetro.valvovo.activities.payment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiErrorMessage;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.TransactionApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.MerchantPaymentDto;

import app.ui.listeners.PaymentVerifyAction;

public class MerchantPaymentVerificationPresenter extends MvpBasePresenter<MerchantPaymentVerificationContract.View> implements MerchantPaymentVerificationContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public MerchantPaymentVerificationPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void fetchMerchantInfo(final String mobileNo) {
        // Passing false means Mosby drops the action silently, without an exception, when the view
        // is detached.
        ifViewAttached(false, new PaymentVerifyAction(this, mobileNo));
    }


    @Override
    public void submitPayment(MerchantPaymentDto form) {
        MerchantPaymentVerificationContract.View currentView = getView();
        if (currentView != null) {
            // The auth prompt is closed on the view before the request is issued, so it is already
            // dismissed while the payment is in flight.
            currentView.onAuthCancel();
            // The API id is stored on the caller instance, so it has to be set before doApiCall
            // sends the request for the payment errors to be tagged with it.
            this.apiCaller.setApiId(ApiErrorMessage.API_ID_PAYMENT);
            this.apiCaller.doApiCall(this.apiCaller.getApiClient(TransactionApiService.class)
                    .makeMerchantPayment(form), new VerificationTransactionHandler(this, currentView));
        }
    }
}
