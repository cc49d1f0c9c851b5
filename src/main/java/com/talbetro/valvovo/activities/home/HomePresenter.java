/*
 * Sends the home screen's API requests and routes each response to the attached view. The
 * user-info and limit requests are answered by their own handler classes, the offers by
 * HomeListHandler and the balance by an inline handler.
 */
package com.talbetro.valvovo.activities.home;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;
import com.talbetro.valvovo.appgatewayClient.service.OfferApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BalanceDto;

/**
 * Home data: setLoading(true) loads user info, transaction limits and the active offers;
 * loadHomeData loads the balance. pendingRequests counts the user info and limit requests still
 * out, so the view hears when the last of them finished.
 */
public class HomePresenter extends MvpBasePresenter<HomeContract.View> implements HomeContract.Presenter {

    public NoboPayApiCaller apiCaller;
    /**
     * Reset to 2 just before the two counted requests go out. The offers request is not part of
     * this count.
     */
    public int pendingRequests;

    public HomePresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void setLoading(boolean loading) {
        // setLoading(false) sends nothing and leaves pendingRequests unchanged.
        if (!loading) {
            return;
        }
        pendingRequests = 2;
        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getUserInfo(), new HomeUserInfoHandler(this));
        apiCaller.doApiCall(apiCaller.getApiClient(CommonApiService.class).getTxnLimits(), new HomeTxnConfigHandler(this));
        apiCaller.doApiCall(apiCaller.getApiClient(OfferApiService.class).getActiveOffers(), new HomeListHandler(this));
    }

    @Override
    public void loadHomeData() {
        // Each call sends a fresh balance request. With the false flag, Mosby skips the action
        // without throwing when no view is attached, so a late response is dropped.
        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getBalance(), new ApiResponseHandler() {
            @Override
            public void onSuccess(Object result) {
                ifViewAttached(false, view -> view.showBalance((BalanceDto) result));
            }

            @Override
            public void onError(ErrorModel errorModel) {
                ifViewAttached(false, view -> view.showError(errorModel));
            }
        });
    }
}
