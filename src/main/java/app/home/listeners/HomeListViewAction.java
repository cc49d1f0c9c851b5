/*
 * A presenter view action that shows transaction configs on the home view. It then takes the
 * HomePresenter held by the HomeTxnConfigHandler and runs an m0_2 action, built from that
 * presenter and a new SuccessModel, against whichever view the presenter has attached at that
 * moment.
 */
package app.home.listeners;

import androidx.camera.core.m0_2;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.home.HomePresenter;
import com.talbetro.valvovo.activities.home.HomeContract;
import com.talbetro.valvovo.activities.home.HomeTxnConfigHandler;
import com.talbetro.valvovo.api.SuccessModel;

import java.util.List;

public final class HomeListViewAction implements MvpBasePresenter.ViewAction {
    public final HomeTxnConfigHandler presenter;
    public final List items;

    public HomeListViewAction(HomeTxnConfigHandler presenter, List items) {
        this.presenter = presenter;
        this.items = items;
    }

    @Override public final void run(Object view) {
        HomeContract.View v = (HomeContract.View) view;
        v.showTxnConfigs(items);
        // For this second step the code asks the presenter for its current view rather than
        // reusing the view argument, and it skips the step when that lookup returns null.
        HomePresenter basePresenter = presenter.presenter;
        SuccessModel model = new SuccessModel();
        // Dropped rather than queued when no view is attached.
        HomeContract.View attachedView = basePresenter.getView();
        if (attachedView != null) {
            new m0_2(basePresenter, model).run(attachedView);
        }
    }
}
