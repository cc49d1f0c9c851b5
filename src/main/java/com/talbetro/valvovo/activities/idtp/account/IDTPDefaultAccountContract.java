package com.talbetro.valvovo.activities.idtp.account;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DefaultAccountResponse;

import api.models.DefaultAccountDto;

/**
 * MVP contract of the IDTP default-account setup screen.
 */
public interface IDTPDefaultAccountContract {

    interface View extends MvpView {

        /** Called just before the request is sent. */
        void showLoading();

        void onDefaultAccountSet(DefaultAccountResponse response);

        void showError(ErrorModel error);
    }

    interface Presenter extends MvpPresenter<View> {

        /**
         * dto.changeTypes holds flags 1 to 3 and may be empty.
         */
        void setDefaultAccount(DefaultAccountDto dto);
    }
}
