/*
 * Loads the data for the transfer-money screen through the API caller: the account list and a
 * statement limited to bank and mobile-wallet cash-outs. Each call is asynchronous. Its handler
 * looks up the attached view only when the response arrives, then routes the result to
 * showAccounts, showTransactions or showError.
 */
package com.talbetro.valvovo.activities.transfermoney;

import com.google.common.collect.Lists;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

public class TransferMoneyPresenter extends MvpBasePresenter<TransferMoneyContact.View> implements TransferMoneyContact.Presenter {

    public NoboPayApiCaller apiCaller;


    public TransferMoneyPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }


    @Override
    public void loadRecentTransactions() {
        // The statement request passes 10 and the two cash-out types, and leaves the other three
        // arguments null.
        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getStatement(null, 10, Lists.newArrayList(EnumConstant.TransactionType.CASH_OUT_TO_BANK, EnumConstant.TransactionType.CASH_OUT_TO_MFS_WALLET), null, null), new ApiResponseHandler<List<TransactionDto>>() {

            @Override
            public void onError(ErrorModel error) {
                // getView() returns null once the view has detached, for example when the activity
                // is destroyed while the request is in flight. The result is then dropped instead
                // of reaching a dead screen.
                TransferMoneyContact.View view = getView();
                if (view != null) {
                    view.showError(error);
                }
            }

            @Override
            public void onSuccess(List<TransactionDto> data) {
                TransferMoneyContact.View view = getView();
                if (view != null) {
                    view.showTransactions(data);
                }
            }
        });
    }

    @Override
    public void loadAccounts() {
        // The accounts request takes no filter; TransferMoneyActivity later keeps only the
        // verified bank accounts from the reply.
        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).getAccounts(), new ApiResponseHandler<ListAccountDto>() {

            @Override
            public void onError(ErrorModel error) {
                TransferMoneyContact.View view = getView();
                if (view != null) {
                    view.showError(error);
                }
            }

            @Override
            public void onSuccess(ListAccountDto data) {
                TransferMoneyContact.View view = getView();
                if (view != null) {
                    view.showAccounts(data);
                }
            }
        });
    }
}
