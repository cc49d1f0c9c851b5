/*
 * Queued presenter action that shows progress, sends the stored MFS account verification request
 * through the device API client, and passes the reply to a device-register handler for the same
 * presenter and view.
 */
package app.otp.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.otp.OtpPresenter;
import com.talbetro.valvovo.activities.otp.DeviceRegisterRetryHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserDeviceApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsVerifyRequestDto;

import java.util.Objects;

public final class OtpVerifyMfsViewAction implements MvpBasePresenter.ViewAction {
  public final OtpPresenter presenter;
  public final MfsVerifyRequestDto request;

  public OtpVerifyMfsViewAction(OtpPresenter otpPresenter, MfsVerifyRequestDto mfsVerifyRequestDto) {
    this.presenter = otpPresenter;
    this.request = mfsVerifyRequestDto;
  }

  @Override
  public final void run(Object obj) {
    OtpPresenter otpPresenter = this.presenter;
    MfsVerifyRequestDto mfsVerifyRequestDto = this.request;
    OtpVerificationContract.View view = (OtpVerificationContract.View) obj;
    Objects.requireNonNull(otpPresenter);
    view.setProgressVisible(true);
    NoboPayApiCaller noboPayApiCaller = otpPresenter.apiCaller;
    // This client lookup passes true, where the device registration action passes false for the
    // same service.
    noboPayApiCaller.doApiCall(noboPayApiCaller.getApiClient(UserDeviceApiService.class, true).verifyMfsAccount(mfsVerifyRequestDto), new DeviceRegisterRetryHandler(otpPresenter, view));
  }
}
