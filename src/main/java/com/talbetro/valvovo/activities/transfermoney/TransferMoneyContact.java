/*
 * Declares the MVP contract for the transfer-money screen: the presenter starts two asynchronous
 * loads, and the view receives their results through showTransactions and showAccounts.
 */
package com.talbetro.valvovo.activities.transfermoney;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

public interface TransferMoneyContact {

    interface Presenter extends MvpPresenter<View> {
        void loadAccounts();
        void loadRecentTransactions();
    }

    interface View extends BaseView {

        void showTransactions(List<TransactionDto> data);
        void showAccounts(ListAccountDto data);

    }

}
