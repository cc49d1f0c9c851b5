/*
 * Completes an alias send. The returned transaction goes to onAliasSuccess on the view captured
 * when the call began, and errors go to showError.
 */
package com.talbetro.valvovo.activities.idtp.sendMoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class IdtpAliasSendHandler implements ApiResponseHandler<TransactionDto> {
    public final IdtpSendMoneyPresenter presenter;
    public final IDTPSendMoneyContract.View view;

    public IdtpAliasSendHandler(IdtpSendMoneyPresenter presenter, IDTPSendMoneyContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(TransactionDto resp) {
        view.onAliasSuccess(resp);

    }

    @Override
    public void onError(ErrorModel error) {
        // Errors are shown only while the presenter still has a view attached; success is passed
        // on without that check.
        if (presenter.getView() != null) {
            view.showError(error);
        }
    }
}
