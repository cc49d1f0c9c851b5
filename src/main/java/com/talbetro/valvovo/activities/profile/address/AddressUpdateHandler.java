/*
 * Handles the reply to an address update. When a view is still attached, it hides the loading
 * dialog that saveAddresses showed and then either signals success or shows the error message.
 */
package com.talbetro.valvovo.activities.profile.address;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

import java.lang.ref.WeakReference;

public class AddressUpdateHandler implements ApiResponseHandler {

    public final AddressUploadPresenter presenter;

    public AddressUpdateHandler(AddressUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        ApiResponseDto body = (ApiResponseDto) data;

        // The view is fetched from the presenter at reply time rather than held, so a screen
        // detached during the request receives nothing.
        AddressUploadContract.View view = presenter.getView();
        if (view != null) {
            showUpdateSuccess(view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        AddressUploadContract.View view = presenter.getView();
        if (view != null) {
            showUpdateError(errorModel, view);
        }
    }

    private static void showUpdateSuccess(AddressUploadContract.View view) {
        view.setLoading(false);
        view.onSaveSuccess();
    }

    private static void showUpdateError(ErrorModel errorModel, AddressUploadContract.View view) {
        view.setLoading(false);
        view.showError(errorModel.getMessage());
    }
}
