/*
 * Pairs a view that shows bank-account DTOs or an error string with a presenter that loads those
 * accounts; unlike the other contracts here, this view extends MvpView directly.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountDto;

import java.util.List;

public interface BankAccountsContract {
  interface View extends MvpView {
    void showBankAccounts(List<BankAccountDto> bankAccounts);

    void showError(String error);
  }

  interface Presenter extends MvpPresenter<View> {
    void loadBankAccounts();
  }
}
