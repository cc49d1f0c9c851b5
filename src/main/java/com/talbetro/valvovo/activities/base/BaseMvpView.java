/*
 * Mosby view contract for screens that show and hide progress.
 */
package com.talbetro.valvovo.activities.base;

import com.hannesdorfmann.mosby3.mvp.MvpView;

public interface BaseMvpView extends MvpView {

    void showProgress();

    void hideProgress();
}
