/*
 * Declares the MVP contract for confirming a transfer. The presenter submits a bank or
 * mobile-wallet cash-out DTO. The view is then told of a completed transaction, a pending one, an
 * error, or a request to reset authentication.
 */
package com.talbetro.valvovo.activities.transfermoney;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.CashOutMfsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public interface TransferMoneyVerificationContract {

    interface Presenter extends MvpPresenter<TransferMoneyVerificationContract.View> {
        void submitMfsCashOut(CashOutMfsDto dto);

        void submitBankCashOut(CashOutBankDto dto);
    }

    interface View extends MvpView {
        void showPendingTransaction(TransactionDto dataOptional);

        void showError(ErrorModel error);

        void showTransactionDetails(TransactionDto data);

        void resetAuth();
    }

}
