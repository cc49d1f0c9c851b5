/*
 * Presenter for the profile SureCash screen; it stores an API caller and, on loadAccounts, hands
 * an action built from itself to Mosby's ifViewAttached.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import androidx.camera.view.a_2;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;

public class ProfileAddSureCashPresenter
    extends MvpBasePresenter<ProfileAddSureCashContract.View>
    implements ProfileAddSureCashContract.Presenter
{

    public NoboPayApiCaller apiCaller;

    public ProfileAddSureCashPresenter(NoboPayApiCaller apiCaller)
    {
        this.apiCaller = apiCaller;
    }

    @Override
    public void loadAccounts()
    {
        // With false, Mosby drops the action when no view is attached instead of throwing.
        ifViewAttached( false, new a_2(this) );
    }

}
