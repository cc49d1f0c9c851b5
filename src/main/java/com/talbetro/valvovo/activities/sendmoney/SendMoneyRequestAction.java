/*
 * View action that submits a SendMoneyDto through TransactionApiService. It passes the result to
 * TransactionResultHandler, together with the view that was attached when the action ran.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiErrorMessage;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.TransactionApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.SendMoneyDto;

public final class SendMoneyRequestAction implements MvpBasePresenter.ViewAction<SendMoneyVerificationContract.View> {
    public final SendMoneyVerificationPresenter presenter;

    public final SendMoneyDto dto;

    public SendMoneyRequestAction(SendMoneyVerificationPresenter sendMoneyVerificationPresenter, SendMoneyDto sendMoneyDto) {
        this.presenter = sendMoneyVerificationPresenter;
        this.dto = sendMoneyDto;
    }

    @Override
    public final void run(SendMoneyVerificationContract.View view) {
        // Sets the send-money API id on the shared caller before doApiCall builds and issues the
        // request, so the id is in place for this call.
        presenter.apiCaller.setApiId(ApiErrorMessage.API_ID_SEND_MONEY);
        NoboPayApiCaller apiCaller = presenter.apiCaller;
        apiCaller.doApiCall(apiCaller.getApiClient(TransactionApiService.class).sendMoney(dto),
                new TransactionResultHandler(presenter, view));
    }
}
