/*
 * Defines the MVP pair for device registration: the presenter can register a device or fetch the
 * IDTP status, and the view receives loading start and stop, errors, the registration result and
 * the loaded status. The activity implements View and the presenter implements Presenter; the
 * response handlers call View methods directly.
 */
package com.talbetro.valvovo.activities.idtp.device_registration;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DeviceRegistrationResponse;

import api.models.DeviceRegistrationDto2;

public interface IDTPDeviceRegistrationContract {

    /**
     * Presenter Contract
     */
    interface Presenter extends MvpPresenter<View> {
        void registerDevice(DeviceRegistrationDto2 payload);
        void fetchIdtpStatus();
    }

    /**
     * View Contract
     */
    interface View extends BaseView {
        void onStartLoading();
        void onError(ErrorModel error);
        void onStopLoading();
        void onRegistrationSuccess(DeviceRegistrationResponse response);
        void onIdtpStatusLoaded(IDTPStatusResponseDto idtpStatusResponse);
    }
}
