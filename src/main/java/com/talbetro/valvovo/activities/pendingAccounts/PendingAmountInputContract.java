/*
 * Pairs the deposit-verification view, which reports success or shows an error message, with a
 * presenter that takes a single verification request holding the entered amount.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ValidateBankAccountDto;

public interface PendingAmountInputContract {
  interface View extends MvpView {

    void onVerificationSuccess();

    void showError(String msg);

  }

  interface Presenter extends MvpPresenter<View> {
    void verifyBankAccount(ValidateBankAccountDto validateBankAccountDto);
  }
}
