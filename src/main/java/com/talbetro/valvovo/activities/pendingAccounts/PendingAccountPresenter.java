/*
 * Loads two account lists through the account API service and forwards each result to the attached
 * view. Both methods get the service from the shared apiCaller, pass the call to doApiCall with an
 * anonymous handler, and read getView() again inside each callback, skipping delivery when no view
 * is attached. Bank accounts and mobile banking accounts use separate view methods for success and
 * for error, so a failure in one list is reported apart from the other.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;

public class PendingAccountPresenter extends MvpBasePresenter<PendingAccountContract.View> implements PendingAccountContract.Presenter {

  public NoboPayApiCaller apiCaller;

  public PendingAccountPresenter(NoboPayApiCaller apiCaller) {
    this.apiCaller = apiCaller;
  }

  @Override
  public void loadBankAccounts() {
    AccountApiService accountService = apiCaller.getApiClient(AccountApiService.class);

    // The view is looked up only when the response arrives, because it may have been detached
    // while the call was running.
    apiCaller.doApiCall(accountService.getAccounts(), new ApiResponseHandler<ListAccountDto>() {
      @Override
      public void onSuccess(ListAccountDto data) {
        PendingAccountContract.View view = getView();
        if (view != null) {
          view.updatePendingAccountList(data);
        }
      }

      @Override
      public void onError(ErrorModel error) {
        PendingAccountContract.View view = getView();
        if (view != null) {
          view.showError(error.getMessage());
        }
      }
    });
  }


  @Override
  public void loadMobileBankingAccounts() {
    AccountApiService accountService = apiCaller.getApiClient(AccountApiService.class);

    // Same flow as loadBankAccounts, but errors go to showMobileBankingError so the view can show
    // them apart from bank-account errors.
    apiCaller.doApiCall(accountService.getMfsAccounts(), new ApiResponseHandler<ListAccountDto>() {

      @Override
      public void onSuccess(ListAccountDto data) {
        PendingAccountContract.View view = getView();
        if (view != null) {
          view.updateMobileBankingAccountList(data);
        }
      }

      @Override
      public void onError(ErrorModel error) {
        PendingAccountContract.View view = getView();
        if (view != null) {
          view.showMobileBankingError(error.getMessage());
        }
      }
    });

  }
}
