/*
 * MVP contract for the linked-accounts screen. The presenter loads bank accounts and
 * mobile-banking accounts as two separate requests, and the view has a matching update method and
 * a separate error callback for each one.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;

public interface PendingAccountContract {

    interface View extends MvpView {
        /**
         * Gets the whole ListAccountDto. The implementing activity reads only its bank accounts
         * and splits them by status itself.
         */
        void updatePendingAccountList(ListAccountDto bankAccounts);

        void updateMobileBankingAccountList(ListAccountDto mobileBankingAccounts);

        void showError(String message);

        void showMobileBankingError(String message);

    }

    interface Presenter extends MvpPresenter<PendingAccountContract.View> {
        void loadBankAccounts();

        void loadMobileBankingAccounts();
    }
}
