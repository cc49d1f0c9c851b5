/*
 * Defines the MVP pair for the nominee screen. The presenter loads or submits nominee details, and
 * the view receives the loaded nominee, a success signal, messages, loading-state changes and a
 * help request.
 */
package com.talbetro.valvovo.activities.profile.nominee;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.NomineeDto;

public interface NomineeInfoUploadContract {
    interface View extends MvpView{
        void showNominee(NomineeDto nominee);
        void onUpdateSuccess();
        void showMessage(String message);
        void setLoading(boolean visible);
        void showHelp();
    }

    interface Presenter extends MvpPresenter<NomineeInfoUploadContract.View> {
        void loadNominee();
        void updateNominee(NomineeInfoRequestDto nominee);
    }
}
