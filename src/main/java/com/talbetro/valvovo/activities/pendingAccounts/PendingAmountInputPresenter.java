/*
 * Sends an account verification request through the account API service and routes the response to
 * a VerifyAccountHandler built around this presenter.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ValidateBankAccountDto;

public class PendingAmountInputPresenter extends MvpBasePresenter<PendingAmountInputContract.View> implements PendingAmountInputContract.Presenter {

  public NoboPayApiCaller apiCaller;

  public PendingAmountInputPresenter(NoboPayApiCaller apiCaller) {
    this.apiCaller = apiCaller;
  }


  @Override
  public void verifyBankAccount(ValidateBankAccountDto validateBankAccountDto) {
    // The handler gets the presenter rather than the view, so it reads the view only when the
    // response arrives.
    apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).verifyBankAccount(validateBankAccountDto),
            new VerifyAccountHandler(this));
  }
}
