/*
 * Packs the mobile number, PIN and uuid into a SetPinDto and hands it, together with this
 * presenter, to a SetPinViewAction.
 */
package com.talbetro.valvovo.activities.registration.pinSetup;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.SetPinDto;

import setpin.SetPinViewAction;

public class PinSetUpPresenter extends MvpBasePresenter<PinSetUpContract.View> implements PinSetUpContract.Presenter {
    public NoboPayApiCaller apiCaller;

    public PinSetUpPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void setPin(String mobile, String pin, String uuid) {
        SetPinDto setPinDto = new SetPinDto(mobile, pin,uuid);
        // With false as the first argument, Mosby runs the action only while a view is attached
        // and skips it otherwise instead of throwing.
        ifViewAttached(false, new SetPinViewAction(this, setPinDto));
    }
}
