/*
 * Defines the address screen's exchange. The presenter loads saved addresses, loads the district
 * list and saves edited addresses. The view answers with districts, addresses, a conflict signal,
 * a save confirmation and error messages, plus a loading toggle that the reply handlers set to
 * false.
 */
package com.talbetro.valvovo.activities.profile.address;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.common.DistrictDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddressDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserAddressDto;

import java.util.List;

public interface AddressUploadContract {

    interface View extends MvpView {

        void showDistricts(List<DistrictDto> districts);

        void showAddresses(List<UserAddressDto> addressDTOS);

        void onAddressConflict();

        void onSaveSuccess();

        void showError(String message);

        void setLoading(boolean loading);
    }

    interface Presenter extends MvpPresenter<View> {

        void loadAddresses();

        void loadDistricts();

        void saveAddresses(List<AddressDto> addresses);

    }

}
