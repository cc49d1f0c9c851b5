/*
 * Handles the response to the merchant payment request sent by submitPayment. Success and error
 * both go to the view the presenter has attached when the callback fires, through onPaymentSuccess
 * or showError. Nothing is delivered when no view is attached.
 */
package com.talbetro.valvovo.activities.payment;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class VerificationTransactionHandler implements ApiResponseHandler<TransactionDto> {

    public final MerchantPaymentVerificationPresenter presenter;
    public final MerchantPaymentVerificationContract.View view;

    /**
     * submitPayment builds this with the view that was attached at submission time, and that view
     * is kept in the view field.
     */
    public VerificationTransactionHandler(MerchantPaymentVerificationPresenter presenter, MerchantPaymentVerificationContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(TransactionDto transactionDto) {
        // Success is delivered only while some view is attached, and it goes to currentView.
        MerchantPaymentVerificationContract.View currentView = this.presenter.getView();
        if (currentView != null) {
            notifyTransactionSuccess(this.view, transactionDto, currentView);
        }
    }

    /**
     * The first parameter is received but the result goes only to currentView.
     */
    private static void notifyTransactionSuccess(MerchantPaymentVerificationContract.View view, TransactionDto transactionDto, MerchantPaymentVerificationContract.View currentView) {
        // The success callback reaches whichever view is attached now.
        currentView.onPaymentSuccess(transactionDto);
    }

    @Override
    public void onError(ErrorModel errorObject) {
        // The error path uses the same attached-view check as success, so a failed payment that
        // comes back while detached shows nothing.
        MerchantPaymentVerificationContract.View currentView = this.presenter.getView();
        if (currentView != null) {
            notifyError(errorObject, currentView);
        }
    }

    private static void notifyError(ErrorModel errorObject, MerchantPaymentVerificationContract.View currentView) {
        currentView.showError(errorObject);
    }
}
