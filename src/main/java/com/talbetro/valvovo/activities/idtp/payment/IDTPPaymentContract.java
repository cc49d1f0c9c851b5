/*
 * Links the merchant payment screen to its presenter: submitPayment takes the built request DTO,
 * and the view answers with showTransactionResult or, on failure, onError.
 */
package com.talbetro.valvovo.activities.idtp.payment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public interface IDTPPaymentContract {

    interface View extends BaseView {
        void showTransactionResult(TransactionDto transaction);
        void onError(ErrorModel error);
    }

    interface Presenter extends MvpPresenter<IDTPPaymentContract.View> {
        void submitPayment(IDTPTransactionRequestDto idtpTransactionRequestDto);
    }
}
