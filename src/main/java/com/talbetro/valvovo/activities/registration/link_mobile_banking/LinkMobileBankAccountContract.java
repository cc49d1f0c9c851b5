/*
 * MVP contract for linking a mobile banking wallet. The presenter either links an account from a
 * DTO or submits a wallet number, date of birth and user type. The view receives progress, error,
 * device-registration and link-success callbacks.
 */
package com.talbetro.valvovo.activities.registration.link_mobile_banking;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

public interface LinkMobileBankAccountContract {
    interface Presenter extends MvpPresenter<View> {
        void linkAccount(LinkMobileBankingAccountDto dto);
        void submitAccountDetails(String walletNumber, String dob, String userType);


    }

    interface View extends MvpView {
        void showProgress();
        void hideProgress();
        void showApiError(ErrorModel errorModel);

        void showError(String error);
        void onLinkSuccess();
        void onDeviceRegistered(DeviceRegisterResponse deviceRegisterResponse);
    }
}
