/*
 * Defines both sides of the send-money screen. The presenter offers a direct send and an alias
 * send of the same request type, and the view takes transaction, alias-success and error
 * callbacks.
 */
package com.talbetro.valvovo.activities.idtp.sendMoney;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public interface IDTPSendMoneyContract {
    interface Presenter extends MvpPresenter<View> {

        void sendMoney(IDTPTransactionRequestDto dto);

        void sendViaAlias(IDTPTransactionRequestDto dto);
    }

    interface View extends BaseView {
        void showTransactionDetails(TransactionDto resp);

        @Override
        void showError(ErrorModel error);

        /**
         * Called instead of showTransactionDetails when the alias path succeeds.
         */
        void onAliasSuccess(TransactionDto resp);
    }
}
