package com.talbetro.valvovo.activities.base;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base MVP fragment that runs its own teardown step after setting W.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<V, P> {

    @Override
    public void h3() {
        W = true;
        T3().c();
    }
}
