/*
 * Declares the presenter that submits a SureCash attach request and the view it relies on to check
 * the form first.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachSureCashDto;

public interface AddSureCashContract
{
    interface Presenter extends MvpPresenter<View>
    {
        void attachSureCash( AttachSureCashDto body );
    }


    interface View extends BaseView
    {
        /**
         * A false result stops AddSureCashPresenter from sending anything.
         */
        boolean validateInputs();
    }
}
