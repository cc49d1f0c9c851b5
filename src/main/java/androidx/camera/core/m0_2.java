package androidx.camera.core;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.activities.home.HomePresenter;
import com.talbetro.valvovo.api.SuccessModel;

/**
 * The app's code in this package: reports a finished home request to the attached view, marked
 * finished when it was the last one pending.
 */
public final class m0_2 implements MvpBasePresenter.ViewAction {
    public final HomePresenter presenter;
    public final SuccessModel model;

    public m0_2(HomePresenter presenter, SuccessModel model) {
        this.presenter = presenter;
        this.model = model;
    }

    @Override
    public void run(Object view) {
        // The count drops before the compare. For example, 1 pending becomes 0 and marks the model
        // finished, while 2 becomes 1 and does not. The count is updated before the view is told.
        model.setFinished(--presenter.pendingRequests == 0);
        ((BaseView) view).showSuccess(model);
    }
}
