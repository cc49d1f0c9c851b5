/*
 * Starts the three network calls behind the basic-info screen: fetching the profile, fetching
 * addresses and saving edited basic info. Each method acts only while a view is attached and
 * switches that view's loading state on. It then hands the call to the NoboPayApiCaller together
 * with a handler. The handler holds this presenter and reads its view when the response comes back
 * to finish the request.
 */
package com.talbetro.valvovo.activities.profile.basicInfo;

import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.user.BasicInfoDto;

public class BasicInfoPresenter extends MvpBasePresenter<BasicInfoUploadContract.View> implements BasicInfoUploadContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public BasicInfoPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }


    @Override
    public void loadProfile() {
        // Passing false makes ifViewAttached skip the block without throwing when no view is
        // attached, so a call made after detachment sends no request.
        ifViewAttached(false, ifViewAttachedBlock -> {
            ifViewAttachedBlock.setLoading(true);
            // Loading is switched on before the request so that the handler's setLoading(false)
            // always has a matching earlier show.
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getUser(), new BasicInfoErrorHandler(this));
        });
    }

    @Override
    public void loadAddresses() {
        ifViewAttached(false, ifViewAttachedBlock -> {
            ifViewAttachedBlock.setLoading(true);
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getAddresses(), new LoadAddressesHandler(this));
        });
    }

    @Override
    public void updateBasicInfo(BasicInfoDto basicInfo) {
        ifViewAttached(false, ifViewAttachedBlock -> {
            ifViewAttachedBlock.setLoading(true);
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).updateUser(basicInfo),
                    new UpdateBasicInfoHandler(this));
        });
    }
}
