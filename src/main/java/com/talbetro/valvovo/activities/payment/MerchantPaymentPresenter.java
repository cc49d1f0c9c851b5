/*
 * Presenter for the merchant payment screen, built with a context and an API caller.
 * lookupMerchant runs a MerchantLookupAction through Mosby's attached-view check. loadBalance
 * requests a statement of payment transactions and passes the list or the error to the view. Each
 * response handler reads the attached view again when it runs, so a result that arrives after
 * detachment is dropped.
 */
package com.talbetro.valvovo.activities.payment;

import android.content.Context;

import com.google.common.collect.Lists;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

import app.ui.listeners.MerchantLookupAction;

public class MerchantPaymentPresenter extends MvpBasePresenter<MerchantPaymentContract.View> implements MerchantPaymentContract.Presenter {
    public NoboPayApiCaller apiCaller;
    public Context context;


    @Override
    public void lookupMerchant(String mobileNo) {
        // With false as the first argument, Mosby skips the action without throwing when no view
        // is attached, so a lookup made while detached has no effect.
        ifViewAttached(false, new MerchantLookupAction(this, mobileNo, 1));
    }

    public MerchantPaymentPresenter(Context context, NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
        this.context = context;
    }


    @Override
    public void loadBalance() {
        // Requests a statement filtered to a single-element list holding
        // EnumConstant.TransactionType.PAYMENT, passing 10 as the second argument and null for the
        // rest, then hands the resulting list to showTransactions.
        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getStatement(null, 10,
                Lists.newArrayList(EnumConstant.TransactionType.PAYMENT), null, null), new ApiResponseHandler<List<TransactionDto>>() {
            @Override
            public void onSuccess(List<TransactionDto> transactionDtos) {
                // The anonymous handler calls the enclosing presenter's getView at callback time,
                // so a response arriving after the view detaches is ignored rather than pushed to
                // a stale screen.
                MerchantPaymentContract.View currentView = getView();
                if (currentView != null) {
                    currentView.showTransactions(transactionDtos);
                }

            }

            @Override
            public void onError(ErrorModel errorObject) {
                MerchantPaymentContract.View currentView = getView();
                if (currentView != null) {
                    currentView.showError(errorObject);
                }

            }
        });

    }

}
