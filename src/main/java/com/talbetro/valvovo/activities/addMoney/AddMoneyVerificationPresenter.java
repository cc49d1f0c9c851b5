/*
 * Starts an add-money transfer from a mobile financial service or from a bank account and reports
 * the outcome on the verification view. Each transfer first resets the view's auth fragment if a
 * view is attached. It then passes the call from the caller's TransactionApiService client to
 * doApiCall with an anonymous handler. That handler looks up the view again when the response
 * arrives and does nothing if none is attached. Errors go to showError on both paths; a success
 * shows final transaction details on the MFS path and a pending transaction on the bank path.
 */
package com.talbetro.valvovo.activities.addMoney;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.TransactionApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInMfsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;


public class AddMoneyVerificationPresenter extends MvpBasePresenter<AddMoneyVerificationContract.View>
        implements AddMoneyVerificationContract.Presenter {

    /**
     * Provides both the TransactionApiService client and the doApiCall dispatch that the two
     * transfers use.
     */
    public NoboPayApiCaller apiCaller;

    public AddMoneyVerificationPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void transferSureCash(CashInMfsDto cashInMfsDto) {
        AddMoneyVerificationContract.View view = getView();
        // The reset happens before the request is issued, and the request is still sent when no
        // view is attached.
        if (view != null) resetAuthForMfs(view);

        apiCaller.doApiCall(
                apiCaller.
                getApiClient(TransactionApiService.class).loadMoneyFromMfs(cashInMfsDto),
                new ApiResponseHandler() {
                    @Override
                    public void onError(ErrorModel t) {
                        // The view is read when the callback runs rather than captured earlier,
                        // because the view attached when the call began may be gone by now.
                        AddMoneyVerificationContract.View view = getView();
                        if (view != null) showErrorMessage(t, view);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        // The payload is assumed to be a TransactionDto; any other type throws
                        // ClassCastException here.
                        TransactionDto data = (TransactionDto) t;
                        AddMoneyVerificationContract.View view = getView();
                        if (view != null) showTransaction(data, view);
                    }

                    public static void showTransaction(TransactionDto data,
                                                AddMoneyVerificationContract.View $this$callback) {
                        showTransactionOn(data, $this$callback);
                    }

                    public static void showErrorMessage(ErrorModel model,
                                                 AddMoneyVerificationContract.View $this$callback) {
                        showErrorOn(model, $this$callback);
                    }

                    private static void showErrorOn(ErrorModel model, AddMoneyVerificationContract.View $this$callback) {
                        $this$callback.showError(model);
                    }

                    // The MFS path shows the result as completed details, while the bank handler
                    // below shows the same DTO as pending.
                    private static void showTransactionOn(TransactionDto data, AddMoneyVerificationContract.View $this$callback) {
                        $this$callback.showTransactionDetails(data);
                    }
                });
    }

    @Override
    public void transferUsingBank(CashInBankDto cashInBankDto) {
        AddMoneyVerificationContract.View view = getView();
        if (view != null) resetAuthForBank(view);

        apiCaller.doApiCall(
                apiCaller.
                        getApiClient(TransactionApiService.class).loadMoneyFromBank(cashInBankDto),
                new ApiResponseHandler() {
                    @Override
                    public void onError(ErrorModel t) {
                        AddMoneyVerificationContract.View view = getView();
                        if (view != null) showErrorMessage(t, view);
                    }

                    @Override
                    public void onSuccess(Object t) {
                        TransactionDto data = (TransactionDto) t;
                        AddMoneyVerificationContract.View view = getView();
                        if (view != null) showTransaction(data, view);
                    }

                    public static void showTransaction(TransactionDto data,
                                                AddMoneyVerificationContract.View $this$callback) {
                        showTransactionOn(data, $this$callback);
                    }

                    public static void showErrorMessage(ErrorModel model,
                                                 AddMoneyVerificationContract.View $this$callback) {
                        showErrorOn(model, $this$callback);
                    }

                    private static void showErrorOn(ErrorModel model, AddMoneyVerificationContract.View $this$callback) {
                        $this$callback.showError(model);
                    }

                    // A bank cash-in result is shown as pending rather than as final details.
                    private static void showTransactionOn(TransactionDto data, AddMoneyVerificationContract.View $this$callback) {
                        $this$callback.showPendingTransaction(data);
                    }
                });
    }

    /**
     * Both reset helpers make the same single call; the two transfers differ only in which helper
     * they name.
     */
    private static void resetAuthForMfs(AddMoneyVerificationContract.View $this$callback) {
        $this$callback.resetAuthFragment();
    }

    private static void resetAuthForBank(AddMoneyVerificationContract.View $this$callback) {
        $this$callback.resetAuthFragment();
    }
}
