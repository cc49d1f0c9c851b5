package com.talbetro.valvovo.activities.addMoney;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashInMfsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

/**
 * Cash-in confirmation: loads money from a linked SureCash wallet or bank account after auth.
 */
public interface AddMoneyVerificationContract {

    interface Presenter extends MvpPresenter<View> {
        /**
         * The DTO arrives with wallet, PIN, amount and requestId already set.
         */
        void transferSureCash(CashInMfsDto cashInMfsDto);

        /**
         * fpAuth says whether credential holds the PIN or a fingerprint signature.
         */
        void transferUsingBank(CashInBankDto cashInBankDto);
    }

    interface View extends MvpView {
        void showTransactionDetails(TransactionDto transactionDto);

        /** A bank cash-in is accepted but completes later. */
        void showPendingTransaction(TransactionDto transactionDto);

        void showError(ErrorModel error);

        /** Puts the auth fragment back into its loading state while a request runs. */
        void resetAuthFragment();
    }
}
