/*
 * Delivers the payIdtp reply for an MRT refill to the view that was attached when the request was
 * sent.
 */
package com.talbetro.valvovo.activities.idtp.mrtRefill;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class ResponseHandler2 implements ApiResponseHandler<TransactionDto> {
    public final IDTPMRTRefillPresenter presenter;
    public final IDTPMRTRefillContract.View view;

    /**
     * Holds the presenter so onError can ask whether a view is still attached, and holds the view
     * to deliver the outcome.
     */
    public ResponseHandler2(IDTPMRTRefillPresenter presenter, IDTPMRTRefillContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(TransactionDto dto) {
        // A successful transaction goes straight to the captured view's showTransactionResult.
        view.showTransactionResult(dto);
    }

    @Override
    public void onError(ErrorModel error) {
        // only report while a view is still attached to the presenter
        if (presenter.getView() != null) {
            view.showError(error);
        }
    }
}
