/*
 * Delivers the payment reply to the view captured when the request was sent: success goes to
 * showTransactionResult and failure to onError.
 */
package com.talbetro.valvovo.activities.idtp.payment;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class ResponseHandler2 implements ApiResponseHandler<TransactionDto> {
    public final IDTPPaymentPresenter presenter;
    public final IDTPPaymentContract.View view;

    /**
     * Holds the presenter so onError can check whether a view is still attached, and holds the
     * view to deliver the outcome.
     */
    public ResponseHandler2(IDTPPaymentPresenter presenter, IDTPPaymentContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(TransactionDto dto) {
        // A successful transaction goes straight to the captured view.
        view.showTransactionResult(dto);
    }

    @Override
    public void onError(ErrorModel error) {
        // only report while a view is still attached to the presenter
        if (presenter.getView() != null) {
            view.onError(error);
        }
    }
}
