/*
 * Sends an alias update request through the API caller's service client and relays the outcome to
 * the view: onComplete before the call, then onStopLoading followed by onUpdateAliasSuccess or
 * showError. Each step runs only while a view is attached, so a response arriving after the view
 * detaches is dropped.
 */
package com.talbetro.valvovo.activities.idtp.account.alias_update;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DefaultAccountResponse;

import api.models.AliasUpdateDto;
import retrofit2.Call;

public class IDTPUpdateAliasPresenter extends MvpBasePresenter<IDTPUpdateAliasContract.View> implements
IDTPUpdateAliasContract.Presenter {

public NoboPayApiCaller apiCaller;

public IDTPUpdateAliasPresenter(NoboPayApiCaller apiCaller) {
this.apiCaller = apiCaller;
}

@Override
public void updateAlias(AliasUpdateDto aliasUpdateDto) {
ifViewAttached(
view -> {
// Invoked before the service client is fetched and the call is made.
view.onComplete();

final Call<DefaultAccountResponse> call =
apiCaller
.getApiClient(IDTPService.class)
.updateIdtpAlias(aliasUpdateDto);

apiCaller.doApiCall(call, new ApiResponseHandler<DefaultAccountResponse>() {
@Override
public void onSuccess(DefaultAccountResponse updateResponse) {
ifViewAttached(v -> {
v.onStopLoading();
v.onUpdateAliasSuccess(updateResponse);
});
}

@Override
public void onError(ErrorModel error) {
ifViewAttached(v -> {
v.onStopLoading();
v.showError(error);
});
}

});
});
}
}
