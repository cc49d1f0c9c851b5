/*
 * Defines how the send-money entry screen and its presenter call each other. The screen passes on
 * the number, refresh and recent-transaction requests. The presenter answers through loading,
 * message, disclosure, recent-list and navigation callbacks.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.util.List;

/**
 * Send-money entry screen: the receiver number is checked (no business users) before verification.
 */
public interface SendMoneyContract {

    interface Presenter extends MvpPresenter<View> {
        void submitMobileNumber(String number);

        void refresh();

        /**
         * The list is also delivered to the view through showRecentTransactions.
         */
        List<TransactionDto> getTransactions(EnumConstant.TransactionType type);
    }

    interface View extends MvpView {
        boolean validateInputs();

        void showLoading(boolean show);

        /**
         * The receiver info given here is passed on to the verification screen for display.
         */
        void navigateToVerification(ImageInfoDto imageInfoDto);

        void showMessage(String message);

        void showRecentTransactions(List<TransactionDto> transactions);

        void showDisclosure();
    }
}
