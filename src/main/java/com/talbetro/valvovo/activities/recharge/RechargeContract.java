/*
 * Defines the MVP pair for the recharge screen. The view exposes validation, disclosure, history
 * display and navigation to verification. The presenter accepts recharge submission, history
 * loading by transaction type, and clearing.
 */
package com.talbetro.valvovo.activities.recharge;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

public interface RechargeContract {

    interface View extends MvpView {
        void showDisclosure();

        void proceedToVerification();

        boolean validateInput();

        void showRechargeHistory(List<TransactionDto> transactionHistory);

    }

    interface Presenter extends MvpPresenter<RechargeContract.View> {
        void submitRecharge();

        void clearPending();

        void loadTransactions(EnumConstant.TransactionType transactionType);
    }
}
