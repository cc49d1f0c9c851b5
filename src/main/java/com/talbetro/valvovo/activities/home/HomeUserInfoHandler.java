/*
 * Receives the user-info request result for HomePresenter. An error decrements the presenter's
 * pendingRequests and marks the error finished when none remain. A UserInfoDto is wrapped in a
 * UserInfoViewAction and run against the view. Both paths are skipped when no view is attached.
 */
package com.talbetro.valvovo.activities.home;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserInfoDto;

import app.home.listeners.UserInfoViewAction;

public class HomeUserInfoHandler
        implements ApiResponseHandler
{
    public final HomePresenter presenter;

    public HomeUserInfoHandler(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onError(ErrorModel errorModel)
    {
        final HomeContract.View view = this.presenter.getView();
        if (view != null)
        {
            --this.presenter.pendingRequests;
            // Example: with 1 request still pending, this error drops the counter to 0 and is
            // marked finished.
            errorModel.setFinished(this.presenter.pendingRequests == 0);
            view.showError(errorModel);
        }
    }

    @Override
    public void onSuccess(Object model)
    {
        final UserInfoDto dto = (UserInfoDto) model;
        // The handler, DTO and 0 are passed to the action as given.
        final UserInfoViewAction action = new UserInfoViewAction(this, dto, 0);
        final HomeContract.View view = this.presenter.getView();
        if (view != null)
        {
            action.run(view);
        }
    }
}
