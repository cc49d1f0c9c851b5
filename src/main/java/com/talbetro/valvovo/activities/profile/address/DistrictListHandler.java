/*
 * Handles the district list reply. When the presenter still has a view, it hides the loading
 * dialog and either passes the districts on or, on failure, stops there without showing any
 * message.
 */
package com.talbetro.valvovo.activities.profile.address;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.DistrictDto;

import java.lang.ref.WeakReference;
import java.util.List;

public class DistrictListHandler implements ApiResponseHandler {

    public final AddressUploadPresenter presenter;

    public DistrictListHandler(AddressUploadPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object data) {
        // The cast is unchecked, so a wrong element type only fails later, when the fragment
        // iterates over the districts.
        List<DistrictDto> body = (List<DistrictDto>) data;

        AddressUploadContract.View view = presenter.getView();
        if (view != null) {
            showDistricts(body, view);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        AddressUploadContract.View view = presenter.getView();
        if (view != null) {
            showDistrictsError(view);
        }
    }

    /**
     * On failure only the loading state is cleared; the spinners keep whatever they already held.
     */
    private static void showDistrictsError(AddressUploadContract.View view) {
        view.setLoading(false);
    }

    public static void showDistricts(List<DistrictDto> districts, AddressUploadContract.View view) {
        view.setLoading(false);
        view.showDistricts(districts);
    }
}
