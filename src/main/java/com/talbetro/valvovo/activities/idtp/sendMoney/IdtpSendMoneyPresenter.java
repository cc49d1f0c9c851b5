/*
 * Issues IDTP send-money calls through the injected API caller for the attached view, and does
 * nothing when no view is attached. sendMoney and sendViaAlias post to the same sendMoneyIdtp
 * endpoint and differ only in how the reply reaches the view.
 */
package com.talbetro.valvovo.activities.idtp.sendMoney;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class IdtpSendMoneyPresenter extends MvpBasePresenter<IDTPSendMoneyContract.View> implements IDTPSendMoneyContract.Presenter {

    /**
     * Set by the constructor; each call builds its service client from it.
     */
    public NoboPayApiCaller apiCaller;


    @Override
    public void sendMoney(IDTPTransactionRequestDto paymentRequestDto) {
        final IDTPSendMoneyContract.View view = getView();
        if (view != null) {
            // Signals the view before posting; the activity's onComplete is empty.
            view.onComplete();
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).sendMoneyIdtp(paymentRequestDto), new ApiResponseHandler<TransactionDto>() {

                @Override
                public void onSuccess(TransactionDto resp) {

                    view.showTransactionDetails(resp);
                }

                @Override
                public void onError(ErrorModel error) {
                    // Errors go straight to the captured view, with no check that it is still
                    // attached.
                    view.showError(error);

                }
            });
        }
    }

    @Override
    public void sendViaAlias(IDTPTransactionRequestDto paymentRequestDto) {
        final IDTPSendMoneyContract.View view = getView();
        if (view != null) {
            // The alias handler sends success to onAliasSuccess and passes errors on only while a
            // view is attached.
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).sendMoneyIdtp(paymentRequestDto), new IdtpAliasSendHandler(this, view));
        }
    }

    public IdtpSendMoneyPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }



}
