/*
 * Pairs the registration view with its presenter. submitRegistration takes a fully built request,
 * and the view receives showProgress first, then either onRegistrationSuccess with the status
 * response or onError with an ErrorModel.
 */
package com.talbetro.valvovo.activities.idtp.registration;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPAccountRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

public interface IdtpRegistrationContract {

    interface View extends MvpView {
        void showProgress();
        void onRegistrationSuccess(IDTPStatusResponseDto idtpStatusResponseDto);
        void onError(ErrorModel errorModel);
    }

    interface Presenter extends MvpPresenter<View> {
        void submitRegistration(IDTPAccountRequestDto idtpAccountRequestDto);
    }

}
