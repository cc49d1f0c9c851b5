/*
 * Sends the profile conversion request through the shared API caller and routes its outcome to the
 * attached view, as success or as an error message.
 */
package com.talbetro.valvovo.activities.registration.account_type;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ProfileConvertDto;

public class AccountTypePresenter extends MvpBasePresenter<AccountTypeContract.View> implements AccountTypeContract.Presenter {


    public NoboPayApiCaller apiCaller;

    public AccountTypePresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void convertProfile(ProfileConvertDto accountType) {
        // With no view attached, the request is not sent at all. The view is captured here, so
        // both callbacks report to this instance even if it detaches before the response arrives.
        if (isViewAttached()) {
            AccountTypeContract.View view = getView();
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).setBizUser(accountType), new ApiResponseHandler<ApiResponseDto>() {
                @Override
                public void onSuccess(ApiResponseDto response) {
                    view.showSuccess();
                }

                @Override
                public void onError(ErrorModel error) {
                    view.showError(error.getMessage());
                }
            });
        }
    }

}
