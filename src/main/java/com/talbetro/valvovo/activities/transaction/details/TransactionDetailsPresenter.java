/*
 * Presenter for a transaction details screen that turns three API calls into view updates: the
 * transaction's details, its charges, and the user's balance. Each method gets a service client
 * from the shared apiCaller and passes the request to doApiCall with an anonymous response
 * handler. That handler forwards the result or error to whichever view is attached when the
 * callback runs. Every callback rechecks getView() for null, so a response that arrives after the
 * view detaches is dropped. The three methods share no state besides apiCaller and can be called
 * in any order.
 */
package com.talbetro.valvovo.activities.transaction.details;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.TransactionApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BalanceDto;

import java.util.List;

public class TransactionDetailsPresenter
    extends MvpBasePresenter<TransactionDetailsContract.View>
    implements TransactionDetailsContract.Presenter {

    /**
     * Injected through the constructor; every request here uses it both to build service clients
     * and to run the calls.
     */
    public NoboPayApiCaller apiCaller;

    public TransactionDetailsPresenter(NoboPayApiCaller apiCaller) { this.apiCaller = apiCaller; }

    @Override
    public void loadDetails(String txnId, boolean isAgent) {
        TransactionApiService txnClient = apiCaller.getApiClient(TransactionApiService.class);

        apiCaller.doApiCall(
            txnClient.getTxnDetails(txnId),
            new ApiResponseHandler<TransactionDto>() {
                @Override
                public void onSuccess(TransactionDto transductionDto) {
                    TransactionDetailsContract.View view = getView();
                    // The view is null when it detached before the response arrived, and the
                    // result is then discarded.
                    if (view != null) {
                        view.showTransaction(transductionDto);
                    }
                }

                @Override
                public void onError(ErrorModel error) {
                    TransactionDetailsContract.View view = getView();
                    if (view != null) {
                        view.showError(error);
                    }
                }
            });
    }
    @Override
    public void fetchStatus(String transactionId) {

        TransactionApiService txnClient = apiCaller.getApiClient(TransactionApiService.class);

        apiCaller.doApiCall(
            txnClient.getTxnCharges(transactionId),
            new ApiResponseHandler() {
                @Override
                public void onSuccess(Object result) {
                    List chargeDtos = (List) result;
                    TransactionDetailsContract.View view = getView();
                    if (view != null) {
                        view.showCharges(chargeDtos);
                    }
                }

                @Override
                public void onError(ErrorModel error) {
                    // Failures are ignored here.
                }
            }
        );
    }

    /**
     * Fetches the user's balance, extracts the plain balance value from the DTO for showBalance,
     * and sends errors to showError as loadDetails does.
     */
    @Override
    public void recordView() {
        UserApiService userApiService = apiCaller.getApiClient(UserApiService.class);

        apiCaller.doApiCall(
            userApiService.getBalance(),
            new ApiResponseHandler<BalanceDto>() {

                @Override
                public void onSuccess(BalanceDto balanceDto) {

                    TransactionDetailsContract.View view = getView();
                    if (view != null) {
                        view.showBalance(balanceDto.getBalance());
                    }
                }

                @Override
                public void onError(ErrorModel error) {

                    TransactionDetailsContract.View view = getView();
                    if (view != null) {
                        view.showError(error);
                    }
                }
            }
        );
    }
}
