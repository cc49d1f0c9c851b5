/*
 * Starts the three address requests for the address screen. Loading districts and addresses goes
 * through Mosby's ifViewAttached with false, so each action runs only while a view is attached and
 * is silently dropped otherwise. Saving shows the loading dialog first and hands the reply to
 * AddressUpdateHandler, which hides it again.
 */
package com.talbetro.valvovo.activities.profile.address;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddressDto;

import java.lang.ref.WeakReference;
import java.util.List;

import app.calls.AddressesCall;
import app.calls.DistrictsCall;

public class AddressUploadPresenter extends MvpBasePresenter<AddressUploadContract.View> implements AddressUploadContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public AddressUploadPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void loadDistricts() {

        ifViewAttached(false, new DistrictsCall(this, 2));
    }

    @Override
    public void loadAddresses() {

        ifViewAttached(false, new AddressesCall(this, 3));
    }

    @Override
    public void saveAddresses(List<AddressDto> address) {
        // Without a view there is no dialog to show, so the save request is not sent.
        AddressUploadContract.View view = this.getView();
        if (view == null) {
            return;
        }

        view.setLoading(true);

        apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).updateAddress(address),
                new AddressUpdateHandler(this));
    }
}
