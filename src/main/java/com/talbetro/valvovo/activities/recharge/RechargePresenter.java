/*
 * Drives the recharge screen's form submission, the contact disclosure and the recent-recharge
 * list against RechargeContract.View. The history is fetched through the shared NoboPayApiCaller.
 */
package com.talbetro.valvovo.activities.recharge;

import com.google.common.collect.Lists;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

/**
 * Presenter of the recharge screen: validates the form before verification, shows the contact
 * disclosure and loads the recent recharges. Actions are dropped when no view is attached.
 */
public class RechargePresenter extends MvpBasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public RechargePresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void submitRecharge() {
        // Verification starts only when validateInput returns true; on false, this method does
        // nothing further.
        ifViewAttached(false, view -> {
            if (view.validateInput()) {
                view.proceedToVerification();
            }
        });
    }

    @Override
    public void clearPending() {
        // The method named clearPending only asks the view to show the disclosure.
        ifViewAttached(false, RechargeContract.View::showDisclosure);
    }

    @Override
    public void loadTransactions(EnumConstant.TransactionType transactionType) {
        // Requests the 10 most recent statement entries, filtered to the single given transaction
        // type; the other filters are null.
        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getStatement(null, 10,
                Lists.newArrayList(transactionType), null, null), new ApiResponseHandler<List<TransactionDto>>() {
            @Override
            public void onSuccess(List<TransactionDto> transactions) {
                // The view is looked up when the response arrives, so a list that returns after
                // detach is dropped.
                RechargeContract.View view = getView();
                if (view != null) {
                    view.showRechargeHistory(transactions);
                }
            }

            // Errors are ignored, so the history shown stays as it was.
            @Override
            public void onError(ErrorModel errorModel) {
            }
        });
    }
}
