/*
 * Forwards the outcome of a send-money call to the verification view. A success casts the payload
 * to TransactionDto for onTransactionSuccess, and an error goes to showError. It keeps the view
 * captured when the request started rather than looking one up at reply time.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class TransactionResultHandler implements ApiResponseHandler {

    public final SendMoneyVerificationContract.View view;

    @Override
    public void onSuccess(Object transactionDto) {
        view.onTransactionSuccess((TransactionDto) transactionDto);
    }

    @Override
    public void onError(ErrorModel error) {

        view.showError(error);
    }

    public TransactionResultHandler(SendMoneyVerificationPresenter presenter, SendMoneyVerificationContract.View view) {
        this.view = view;
    }
}
