package com.talbetro.valvovo.activities.addMoney;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

/**
 * Add money (cash-in) screen: linked accounts to load from and the recent cash-ins.
 */
public interface AddMoneyContract {

    interface Presenter extends MvpPresenter<View> {
        /**
         * Recent cash-ins for the history list. The result goes to showTransactions.
         */
        void loadTransactions();

        /**
         * The type selects which linked accounts to list. The view gets showBankAccounts, or
         * onEmpty when none is linked.
         */
        void loadAccounts(EnumConstant.TransactionType type);
    }

    interface View extends MvpView {
        void showBankAccounts(ListAccountDto accounts);

        /** No bank or MFS account is linked. */
        void onEmpty();

        void showTransactions(List<TransactionDto> transactions);

        void showMessage(String message);
    }
}
