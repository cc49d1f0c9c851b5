package com.talbetro.valvovo.activities.idtp.main;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseMvpView;

/***
 * MVP contract of IDTPMainActivity
 */
public interface IDTPMainContract {

    /**
     * Presenter Contract
     */
    interface Presenter extends MvpPresenter<View> {

    }

    /**
     * View Contract
     */
    interface View extends BaseMvpView {

    }
}
