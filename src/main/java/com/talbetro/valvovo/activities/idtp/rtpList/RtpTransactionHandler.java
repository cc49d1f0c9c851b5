/*
 * Handles the reply to an accepted request-to-pay: the returned transaction goes to the view's
 * detail display, and errors go to the same captured view.
 */
package com.talbetro.valvovo.activities.idtp.rtpList;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class RtpTransactionHandler implements ApiResponseHandler<TransactionDto> {
    public final RtpListPresenter presenter;
    public final RtpListContract.View view;

    public RtpTransactionHandler(RtpListPresenter presenter, RtpListContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(TransactionDto transactionDto) {
        view.showTransactionDetails(transactionDto);
    }

    @Override
    public void onError(ErrorModel error) {
        // Skipped when the presenter reports no attached view, so a screen that has gone away gets
        // no error.
        if (presenter.getView() != null) {
            view.onError(error);
        }
    }
}
