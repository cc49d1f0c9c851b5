package app.otp.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.otp.OtpPresenter;
import com.talbetro.valvovo.activities.otp.DeviceRegisterHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AppType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.RegistrationAttemptDto;

import java.util.Objects;

/**
 * Builds a signup attempt for an Android device of the fixed app type, then sends it.
 */
public final class OtpRegistrationAttemptViewAction implements MvpBasePresenter.ViewAction {
  public final OtpPresenter presenter;
  public final String uuid;
  public final String deviceId;
  public final String mobileNumber;

  /**
   * The arguments arrive in the order mobile number, device id, uuid. This differs from the field
   * order, so pass them in this order.
   */
  public OtpRegistrationAttemptViewAction(OtpPresenter otpPresenter, String str, String str2, String str3) {
    this.presenter = otpPresenter;
    this.mobileNumber = str;
    this.deviceId = str2;
    this.uuid = str3;
  }

  @Override
  public final void run(Object obj) {
    OtpPresenter otpPresenter = this.presenter;
    String str = this.mobileNumber;
    String str2 = this.deviceId;
    String str3 = this.uuid;
    OtpVerificationContract.View view = (OtpVerificationContract.View) obj;
    Objects.requireNonNull(otpPresenter);
    view.setProgressVisible(true);
    // Device type and app type are always fixed; only the number, device id and uuid change
    // between calls.
    RegistrationAttemptDto registrationAttemptDto = new RegistrationAttemptDto();
    registrationAttemptDto.setMobileNumber(str);
    registrationAttemptDto.setDeviceType(EnumConstant.DeviceType.ANDROID);
    registrationAttemptDto.setAppType(EnumConstant.AppType.TALLYKHATA);
    registrationAttemptDto.setDeviceId(str2);
    registrationAttemptDto.setUuid(str3);
    NoboPayApiCaller noboPayApiCaller = otpPresenter.apiCaller;
    noboPayApiCaller.doApiCall(noboPayApiCaller.getApiClient(UserApiService.class, false).attemptSignup(registrationAttemptDto), new DeviceRegisterHandler(otpPresenter, view));
  }
}
