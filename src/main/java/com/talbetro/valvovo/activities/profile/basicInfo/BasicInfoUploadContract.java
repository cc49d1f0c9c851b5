/*
 * Declares the contract between the basic-info presenter and its view. The presenter side starts
 * the profile, address and update requests. The view side is what the response handlers in this
 * package call back; each handler calls setLoading(false) before any other view method.
 */
package com.talbetro.valvovo.activities.profile.basicInfo;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BasicInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserAddressDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserProfileDto;

import java.util.List;

public interface BasicInfoUploadContract {
    interface Presenter extends MvpPresenter<BasicInfoUploadContract.View> {
        void loadProfile();

        void loadAddresses();

        void updateBasicInfo(BasicInfoDto userBasicInfo);
    }

    interface View extends MvpView {
        void setLoading(boolean loading);

        void showError(String message);

        void showProfile(UserProfileDto dto);

        /**
         * Called by the update handler after a successful save; the view reads the saved name from
         * the instance it sent.
         */
        void onSaveSuccess();

        /**
         * Called instead of showError when the address fetch fails with error code 4027.
         */
        void showNoAddress();

        void showAddresses(List<UserAddressDto> dto);
    }
}
