/*
 * Queued presenter action that builds a signup-attempt request from the captured mobile number,
 * device ID and UUID, shows progress, and sends it through the user API client; the reply goes to
 * a device-register handler for the same presenter and view.
 */
package app.otp.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.otp.OtpPresenter;
import com.talbetro.valvovo.activities.otp.DeviceRegisterHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.RegistrationAttemptDto;


public final class OtpRegistrationAttemptViewAction implements MvpBasePresenter.ViewAction {
  public final OtpPresenter presenter;
  public final String uuid;
  public final String deviceId;
  public final String mobileNumber;

  /**
   * Arguments come in the order mobile number, device ID, UUID; callers passing them by position
   * must keep that order.
   */
  public OtpRegistrationAttemptViewAction(OtpPresenter otpPresenter, String mobileNumber, String deviceId, String uuid) {
    this.presenter = otpPresenter;
    this.mobileNumber = mobileNumber;
    this.deviceId = deviceId;
    this.uuid = uuid;
  }

  @Override
  public final void run(Object obj) {
    OtpVerificationContract.View view = (OtpVerificationContract.View) obj;
    view.setProgressVisible(true);
    // A new request is built on each run, tagged with the Android device type and a fixed app
    // type.
    RegistrationAttemptDto registrationAttemptDto = new RegistrationAttemptDto();
    registrationAttemptDto.setMobileNumber(mobileNumber);
    registrationAttemptDto.setDeviceType(EnumConstant.DeviceType.ANDROID);
    registrationAttemptDto.setAppType(EnumConstant.AppType.TALLYKHATA);
    registrationAttemptDto.setDeviceId(deviceId);
    registrationAttemptDto.setUuid(uuid);
    NoboPayApiCaller noboPayApiCaller = presenter.apiCaller;
    noboPayApiCaller.doApiCall(noboPayApiCaller.getApiClient(UserApiService.class, false).attemptSignup(registrationAttemptDto), new DeviceRegisterHandler(presenter, view));
  }
}
