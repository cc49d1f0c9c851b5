/*
 * MVP contract for the account type screen: the presenter converts the profile, and the view
 * reports success or shows an error message.
 */
package com.talbetro.valvovo.activities.registration.account_type;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ProfileConvertDto;

public interface AccountTypeContract {
    interface Presenter extends MvpPresenter<View> {

        void convertProfile(ProfileConvertDto accountType);
    }

    interface View extends MvpView {
        void showSuccess();
        void showError(String message);

    }
}
