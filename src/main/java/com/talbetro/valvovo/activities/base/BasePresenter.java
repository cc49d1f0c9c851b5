/*
 * Mosby presenter contract adding a switch for its loading state.
 */
package com.talbetro.valvovo.activities.base;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BasePresenter<V extends MvpView> extends MvpPresenter<V> {

    void setLoading(boolean loading);
}
