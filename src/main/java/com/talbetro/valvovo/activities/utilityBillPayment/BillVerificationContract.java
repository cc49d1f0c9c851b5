/*
 * Contract between the bill verification screen and its presenter. The view submits a completed
 * BillerPaymentDto through submitPayment, and the presenter answers with either the resulting
 * TransactionDto or an ErrorModel.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public interface BillVerificationContract {
    interface View extends MvpView {
        void showPaymentSuccess(TransactionDto response);

        void showError(ErrorModel errorModel);

    }

    interface Presenter extends MvpPresenter<View> {
        void submitPayment(BillerPaymentDto payment);

    }
}
