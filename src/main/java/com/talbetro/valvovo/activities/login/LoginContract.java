/*
 * Defines the login MVP contract: the view receives one callback per login outcome, along with the
 * success and error callbacks it inherits, and the presenter accepts a single login request.
 */
package com.talbetro.valvovo.activities.login;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;

public interface LoginContract {

    interface View extends BaseView {

        void onOtpRequired(String otpCode);

        void onNavigate();

        boolean validateInputs();

        void onRegistrationRequired(String reason);

        void hideProgress();

        void onLoginSuccess(LoginResponseDto userInformation);
    }

    interface Presenter extends MvpPresenter<View> {

        void login(LoginDto requestDto);
    }
}
