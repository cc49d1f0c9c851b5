package com.talbetro.valvovo.activities.mainActivity;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;

public class CustomerMainPresenter extends MvpBasePresenter<CustomerMainContract.View> implements CustomerMainContract.Presenter {
    public NoboPayApiCaller apiCaller;

    public CustomerMainPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }



    @Override
    public void setLoading(boolean loading) {
        ifViewAttached(view -> view.setRefreshEnabled(loading));
    }

    /**
     * Does nothing when no view is attached, so a call made before attach or after detach sends no
     * request.
     */
    @Override
    public void loadIdtpStatus() {
        ifViewAttached(false, v->{
            // The handler answers the view attached when the response arrives; after detach, it is
            // dropped.
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).getStatus(),new StatusResponseHandler(this, v));
        });
    }
}
