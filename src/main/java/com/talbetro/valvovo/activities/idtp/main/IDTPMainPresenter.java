/*
 * Presenter for the IDTP main screen; it only stores the api caller passed in by the activity and
 * adds no behaviour beyond the MVP base presenter.
 */
package com.talbetro.valvovo.activities.idtp.main;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;

/**
 * Presenter of the IDTP main activity
 */
public class IDTPMainPresenter extends MvpBasePresenter<IDTPMainContract.View>
        implements IDTPMainContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public IDTPMainPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }
}
