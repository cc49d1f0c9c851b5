package com.talbetro.valvovo.activities.registration;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

/**
 * Pairs the sign-up number screen with its presenter: the presenter sends the signup attempt
 * (POST user/signup/attempt) and the result comes back through onRegistrationAttempted or showError.
 */
public interface RegistrationInputContract {
    /**
     * The View is implemented by RegistrationInputActivity.
     */
    interface View extends BaseView, MvpView {
        /** Validates the entered number; false stops the attempt before anything is sent. */
        boolean canRegister();

        String getMobileNumber();

        void showLoading();

        void hideLoading();

        /**
         * This is called only for an accepted attempt and opens the OTP step.
         */
        void onRegistrationAttempted(DeviceRegisterResponse response);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * The activity passes AppInfo.androidId and AppInfo.randomUuid.
         */
        void attemptRegistration(String deviceId, String uuid);
    }
}
