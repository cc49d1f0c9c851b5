/*
 * Declares the MVP pair for the PIN reset screen: the view adds nothing to BaseView, and the
 * presenter adds a single resetPin request.
 */
package com.talbetro.valvovo.activities.resetpin;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ResetPinDto;

public interface ResetPINContract {

    interface View extends BaseView {

    }

    interface Presenter extends MvpPresenter<View> {

        void resetPin(ResetPinDto resetPinDto);

    }
}
