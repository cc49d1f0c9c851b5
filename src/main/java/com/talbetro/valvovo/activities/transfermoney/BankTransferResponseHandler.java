/*
 * Receives the result of a bank cash-out call and passes it to the verification screen's view, if
 * one is still attached to the presenter. A success response is cast to TransactionDto and routed
 * by its status: an in-progress transaction opens the pending display, and any other status opens
 * the details display. Errors go to the view's showError unchanged. The public static show methods
 * let a caller send an already obtained result or error to a given view without going through the
 * presenter.
 */
package com.talbetro.valvovo.activities.transfermoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class BankTransferResponseHandler implements ApiResponseHandler {

    private final TransferMoneyVerificationPresenter presenter;

    public BankTransferResponseHandler(TransferMoneyVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the API call yields a TransactionDto; any other type throws
        // ClassCastException here, before the view is checked.
        TransactionDto data = (TransactionDto) response;
        TransferMoneyVerificationContract.View view = presenter.getView();
        // The view is null once the screen has detached from the presenter, so the result is
        // dropped rather than delivered.
        if (view != null) {
            showTransferResult(data, view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        TransferMoneyVerificationContract.View view = presenter.getView();
        if (view != null) {
            showTransferError(errorModel, view);
        }
    }

    public static void showTransferError(ErrorModel errorModel, TransferMoneyVerificationContract.View view) {
        forwardError(errorModel, view);
    }

    public static void showTransferResult(TransactionDto data, TransferMoneyVerificationContract.View view) {
        forwardResult(data, view);
    }

    private static void forwardError(ErrorModel errorModel, TransferMoneyVerificationContract.View view) {
        view.showError(errorModel);
    }

    private static void forwardResult(TransactionDto data, TransferMoneyVerificationContract.View view) {
        // Only IN_PROGRESS goes to the pending display; every other status takes the details path.
        if (data.getTxnStatus() == EnumConstant.TxnStatus.IN_PROGRESS) {
            view.showPendingTransaction(data);
        } else {
            view.showTransactionDetails(data);
        }
    }
}
