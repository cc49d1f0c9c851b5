/*
 * Takes the response of the active-offers request and passes it to the home view when one is
 * attached. The owning presenter is held so the view can be looked up when the response arrives,
 * not when the request was sent.
 */
package com.talbetro.valvovo.activities.home;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

import java.util.List;

import app.home.listeners.MultiViewAction;

/**
 * Active offers for the home deals carousel; a failed load leaves the carousel as it was.
 */
public class HomeListHandler implements ApiResponseHandler {
    public final HomePresenter presenter;

    public HomeListHandler(HomePresenter presenter) {
        this.presenter = presenter;
    }

    public static void showList(List items, HomeContract.View view) {
        view.showOffers(items);
    }

    @Override
    public void onSuccess(Object result) {
        // If the view has detached by the time the response arrives, the result is dropped.
        HomeContract.View view = presenter.getView();
        if (view != null) {
            new MultiViewAction(result, 0).run(view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
    }
}
