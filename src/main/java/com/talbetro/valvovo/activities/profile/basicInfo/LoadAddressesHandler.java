/*
 * Finishes the address fetch started by BasicInfoPresenter.loadAddresses. When a view is attached,
 * it hides the loading indicator and passes the address list to showAddresses. On failure, it uses
 * the error code to choose between the no-address display and a plain error message.
 */
package com.talbetro.valvovo.activities.profile.basicInfo;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserAddressDto;

import java.util.List;

public class LoadAddressesHandler implements ApiResponseHandler<List<UserAddressDto>> {

    public final BasicInfoPresenter presenter;

    public LoadAddressesHandler(BasicInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(List<UserAddressDto> addresses) {
        // The list is passed on unchanged; picking out the permanent address happens in the view.
        if (presenter.getView() != null) handleAddresses(addresses, presenter.getView());
    }

    @Override
    public void onError(ErrorModel error) {
        if (presenter.getView() != null) handleError(error, presenter.getView());
    }

    private static void handleAddresses(List<UserAddressDto> addresses, BasicInfoUploadContract.View view) {
        view.setLoading(false);
        view.showAddresses(addresses);
    }

    private static void handleError(ErrorModel error, BasicInfoUploadContract.View view) {
        // The loading dialog is hidden first for every failure, whichever branch follows.
        view.setLoading(false);

        // 4027: the user has no address on record
        if(error.getCode() == 4027){
            // A user without an address sees a dash in the field rather than an error toast.
            view.showNoAddress();
        }else{
            view.showError(error.getMessage());
        }

    }
}
