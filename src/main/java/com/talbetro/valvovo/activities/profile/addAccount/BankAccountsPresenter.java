/*
 * Presenter for the bank-accounts screen; it keeps an API caller and, when asked to load accounts,
 * hands the work to an action run through Mosby's ifViewAttached.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import androidx.camera.core.internal.j_2;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;

public class BankAccountsPresenter
    extends MvpBasePresenter<BankAccountsContract.View>
    implements BankAccountsContract.Presenter
{

    public NoboPayApiCaller apiCaller;

    @Override
    public void loadBankAccounts()
    {
        // With false, Mosby skips the action silently when no view is attached instead of
        // throwing.
        ifViewAttached( false, new j_2(this, 2) );
    }

    public BankAccountsPresenter( NoboPayApiCaller apiCaller )
    {
        this.apiCaller = apiCaller;
    }

}
