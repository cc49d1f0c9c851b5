/*
 * Presenter for the transfer verification screen that submits a cash-out either to an MFS account
 * or to a bank through TransactionApiService. Each submit first asks the attached view, if any, to
 * reset its auth input. It then builds the service call through the shared NoboPayApiCaller and
 * hands it a fresh response handler bound to this presenter. The handlers look up the view again
 * when the response arrives, so a view detached in between receives nothing.
 */
package com.talbetro.valvovo.activities.transfermoney;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.TransactionApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutMfsDto;

public class TransferMoneyVerificationPresenter extends
        MvpBasePresenter<TransferMoneyVerificationContract.View> implements
        TransferMoneyVerificationContract.Presenter {

    /**
     * Set by the constructor and used for both cash-out calls; it is public and not final, so it
     * can be replaced after construction.
     */
    public NoboPayApiCaller apiCaller;

    public TransferMoneyVerificationPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }


    @Override
    public void submitMfsCashOut(CashOutMfsDto cashOutMfsDto) {


        final TransferMoneyVerificationContract.View view = getView();
        // The auth reset is skipped when no view is attached, but the API call below is still
        // made.
        if (view != null) {
            resetAuthAfterMfs(view);
        }
        // doApiCall receives the prepared service call and the handler; the handler holds this
        // presenter so it can fetch the view that is current when the result comes back.
        apiCaller.doApiCall(apiCaller
                .getApiClient(TransactionApiService.class)
                .cashOutToMfs(cashOutMfsDto), new MfsTransferResponseHandler(this));
    }

    private static void resetAuthAfterMfs(TransferMoneyVerificationContract.View view) {
        view.resetAuth();
    }

    @Override
    public void submitBankCashOut(CashOutBankDto cashOutBankDto) {
        final TransferMoneyVerificationContract.View view = getView();
        if (view != null) {
            resetAuthAfterBank(view);
        }
        apiCaller.doApiCall(apiCaller
                .getApiClient(TransactionApiService.class)
                .cashOutToBank(cashOutBankDto), new BankTransferResponseHandler(this));
    }

    private static void resetAuthAfterBank(TransferMoneyVerificationContract.View view) {
        view.resetAuth();
    }

}
