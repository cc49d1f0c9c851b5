/*
 * Receives the result of an MFS cash-out call for the verification presenter. On success the
 * response is cast to TransactionDto and always shown as transaction details, with no check of its
 * status. On error the ErrorModel goes straight to the view. Both paths do nothing when the
 * presenter has no attached view.
 */
package com.talbetro.valvovo.activities.transfermoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class MfsTransferResponseHandler implements ApiResponseHandler {

    private final TransferMoneyVerificationPresenter presenter;

    public MfsTransferResponseHandler(TransferMoneyVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes a TransactionDto; unlike the bank handler, an IN_PROGRESS status is not
        // handled separately here.
        TransactionDto data = (TransactionDto) response;
        TransferMoneyVerificationContract.View view = presenter.getView();
        if (view != null) {
            showTransferSuccess(data, view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        TransferMoneyVerificationContract.View view = presenter.getView();
        if (view != null) {
            forwardError(errorModel, view);
        }
    }

    public static void showTransferSuccess(TransactionDto data, TransferMoneyVerificationContract.View view) {
        forwardSuccess(data, view);
    }

    private static void forwardError(ErrorModel errorModel, TransferMoneyVerificationContract.View view) {
        view.showError(errorModel);
    }

    private static void forwardSuccess(TransactionDto data, TransferMoneyVerificationContract.View view) {
        view.showTransactionDetails(data);
    }
}
