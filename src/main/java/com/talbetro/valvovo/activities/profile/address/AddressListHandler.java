/*
 * Handles the address list reply for the address screen. It looks up the presenter's view only
 * when the reply arrives, so a screen detached during the request is skipped. Both paths first
 * hide the loading dialog, then either show the addresses or report the error.
 */
package com.talbetro.valvovo.activities.profile.address;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserAddressDto;

import java.lang.ref.WeakReference;
import java.util.List;

public class AddressListHandler implements ApiResponseHandler {

    public final AddressUploadPresenter presenter;

    public AddressListHandler(AddressUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        List<UserAddressDto> body = (List<UserAddressDto>) data;
        AddressUploadContract.View view = presenter.getView();
        if (view != null) {
            showAddresses(body, view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        AddressUploadContract.View view = presenter.getView();
        if (view != null) {
            showAddressesError(errorModel, view);
        }
    }

    public static void showAddressesError(ErrorModel error, AddressUploadContract.View view) {
        view.setLoading(false);
        // Error code 4027 goes to onAddressConflict, which reloads districts and may ask the host
        // for help, instead of showing a plain message.
        if (error.getCode() == 4027) {
            view.onAddressConflict();
        } else {
            view.showError(error.getMessage());
        }
    }

    private static void showAddresses(List<UserAddressDto> addresses, AddressUploadContract.View view) {
        view.setLoading(false);
        view.showAddresses(addresses);
    }
}
