/*
 * Links the MRT refill screen to its presenter: submitRefill takes a filled request DTO, and the
 * view gets the finished transaction back through showTransactionResult.
 */
package com.talbetro.valvovo.activities.idtp.mrtRefill;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public interface IDTPMRTRefillContract {

    interface View extends BaseView {
        void showTransactionResult(TransactionDto transaction);
    }

    interface Presenter extends MvpPresenter<IDTPMRTRefillContract.View> {
        void submitRefill(IDTPTransactionRequestDto idtpTransactionRequestDto);
    }
}
