/*
 * Declares the presenter that loads a user's MFS accounts and the view that lists them or shows an
 * error message as plain text.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsAccountDto;

import java.util.List;

public interface ProfileAddSureCashContract
{
    interface Presenter extends MvpPresenter<View>
    {
        void loadAccounts();
    }


    interface View extends MvpView
    {
        /**
         * Takes a String rather than an ErrorModel, so callers pass only the message.
         */
        void showError( String message );

        void showAccounts( List<MfsAccountDto> mfsList );
    }
}
