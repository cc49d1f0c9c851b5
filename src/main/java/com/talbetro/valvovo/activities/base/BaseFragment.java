package com.talbetro.valvovo.activities.base;

import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;

/**
 * Base MVP fragment that tears its presenter down in onDestroy.
 */
public abstract class BaseFragment<V extends MvpView, P extends MvpPresenter<V>>
        extends MvpFragment<V, P> {

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
