/*
 * Defines the MVP contract for NID confirmation. The view takes loading, success and error
 * callbacks, and the presenter takes the confirm request with a Context.
 */
package com.talbetro.valvovo.activities.registration;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ConfirmNidRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidConfirmResponseDto;

public interface NidInfoContract {
    interface View extends BaseView, MvpView {
        void showLoading(boolean show);

        void onNidConfirmed(NidConfirmResponseDto response);

        void showNidConfirmError(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * NidInfoActivity passes the application context here, not itself.
         */
        void confirmNid(ConfirmNidRequestDto requestObj, Context context);
    }
}
