/*
 * Pairs a Mosby presenter with its view: each presenter request has its own success callback on
 * the view (showReceiverInfo for loadReceiverInfo, onTransactionSuccess for sendMoney), and the
 * view has one shared showError method.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.SendMoneyDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

/**
 * Send-money confirmation: shows the receiver, then submits the request after PIN or fingerprint.
 */
public interface SendMoneyVerificationContract {

    interface Presenter extends MvpPresenter<View> {
        /**
         * The receiver is looked up by phone number before any money is sent.
         */
        void loadReceiverInfo(String phoneNumber);

        void sendMoney(SendMoneyDto sendMoneyDto);
    }

    interface View extends MvpView {
        void showReceiverInfo(ImageInfoDto imageInfoDto);

        void onTransactionSuccess(TransactionDto transactionDto);

        void showError(ErrorModel error);
    }
}
