/*
 * Queued presenter action that shows the progress indicator, then sends the stored
 * device-registration request through the device API client and hands the result to a handler
 * bound to the same presenter and view.
 */
package app.otp.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.otp.OtpPresenter;
import com.talbetro.valvovo.activities.otp.DeviceRegisterResultHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserDeviceApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegistrationDto;

import java.util.Objects;

public final class OtpDeviceRegistrationViewAction implements MvpBasePresenter.ViewAction {
  public final OtpPresenter presenter;
  public final DeviceRegistrationDto request;

  public OtpDeviceRegistrationViewAction(OtpPresenter otpPresenter, DeviceRegistrationDto deviceRegistrationDto) {
    this.presenter = otpPresenter;
    this.request = deviceRegistrationDto;
  }

  @Override
  public final void run(Object obj) {
    OtpPresenter otpPresenter = this.presenter;
    DeviceRegistrationDto deviceRegistrationDto = this.request;
    OtpVerificationContract.View view = (OtpVerificationContract.View) obj;
    Objects.requireNonNull(otpPresenter);
    view.setProgressVisible(true);
    NoboPayApiCaller noboPayApiCaller = otpPresenter.apiCaller;
    // The request is the one captured at construction, so running the action twice sends that same
    // object twice.
    noboPayApiCaller.doApiCall(noboPayApiCaller.getApiClient(UserDeviceApiService.class, false).attemptDeviceRegister(deviceRegistrationDto), new DeviceRegisterResultHandler(otpPresenter, view));
  }
}
