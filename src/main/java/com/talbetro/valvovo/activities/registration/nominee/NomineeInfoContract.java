/*
 * Declares the MVP pair for the nominee step: the presenter sends nominee details or an NID
 * confirmation request, each with a Context, and reports back through the view's progress,
 * success, confirmation and error callbacks.
 */
package com.talbetro.valvovo.activities.registration.nominee;

import android.content.Context;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ConfirmNidRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidConfirmResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;

public interface NomineeInfoContract {
    interface View extends BaseView, MvpView {
        /**
         * Error callback for the add-nominee request; showErrorMessage serves the NID confirmation
         * request instead.
         */
        void showNomineeError(String errorMessage);
        void onNomineeInfoSuccess();
        void showProgress(boolean show);
        void showNidConfirmed(NidConfirmResponseDto response);
        void showErrorMessage(String message);
    }

    interface Presenter extends MvpPresenter<View> {
        void requestNomineeInfo(NomineeInfoRequestDto nomineeInfoRequestDto,Context context);
        void confirmNid(ConfirmNidRequestDto nomineeInfoRequestDto,Context context);
    }
}
