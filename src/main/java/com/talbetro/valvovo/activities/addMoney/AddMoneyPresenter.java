/*
 * Presenter for the add-money screen. It keeps the API caller it is given, and for each load
 * request it hands Mosby's ifViewAttached a call object built with itself and 1, so the call runs
 * only while a view is attached.
 */
package com.talbetro.valvovo.activities.addMoney;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;

import app.calls.AddressesCall;
import app.calls.DistrictsCall;

public class AddMoneyPresenter extends MvpBasePresenter<AddMoneyContract.View>
        implements AddMoneyContract.Presenter {

    public NoboPayApiCaller apiCaller;
    public AddMoneyPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void loadTransactions() {
        // With false, Mosby skips the action quietly instead of throwing when no view is attached.
        ifViewAttached(false, new DistrictsCall(this, 1));
    }

    @Override
    public void loadAccounts(EnumConstant.TransactionType type) {
        ifViewAttached(false, new AddressesCall(this, 1));
    }

}
