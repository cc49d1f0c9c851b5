/*
 * Defines the PIN setup view and presenter pair: the presenter takes the mobile number, PIN and
 * uuid, and the view receives success through onPinSetSuccess.
 */
package com.talbetro.valvovo.activities.registration.pinSetup;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public interface PinSetUpContract {
    interface View extends BaseView, MvpView {
        void onPinSetSuccess(ApiResponseDto apiResponseDto);

        boolean validateInputs();

    }

    interface Presenter extends MvpPresenter<PinSetUpContract.View> {
        void setPin(String mobile, String pin, String uuid);
    }
}
