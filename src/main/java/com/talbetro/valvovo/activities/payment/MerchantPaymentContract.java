/*
 * Pairs the payment entry screen with its presenter. The presenter looks up a merchant by account
 * number and loads the balance, while the view validates input, opens verification, lists
 * transactions and shows messages.
 */
package com.talbetro.valvovo.activities.payment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

public interface MerchantPaymentContract
{
  interface Presenter extends MvpPresenter<View> {
    void lookupMerchant(String accountNumber);
    void loadBalance();
  }

  interface View extends BaseView {
    void openVerification(MerchantInfoModel merchantInfoModel);
    boolean validateInput();
    void showTransactions(List<TransactionDto> transactions);
    void showMessage(String string);
  }
}
