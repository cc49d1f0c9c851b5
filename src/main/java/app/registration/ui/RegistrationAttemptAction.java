/*
 * Mosby view action that, when the attached registration view allows it, builds a signup-attempt
 * request from the view's mobile number and the stored device ID and UUID. It sends the request
 * through the presenter's API caller, and a RegistrationAttemptHandler receives the outcome.
 */
package app.registration.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.registration.RegistrationAttemptHandler;
import com.talbetro.valvovo.activities.registration.RegistrationInputContract;
import com.talbetro.valvovo.activities.registration.RegistrationPresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AppType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.RegistrationAttemptDto;

public final
class RegistrationAttemptAction
  implements MvpBasePresenter.ViewAction {

  public final RegistrationPresenter presenter;
  public final String                deviceId;
  public final String                uuid;

  public RegistrationAttemptAction(RegistrationPresenter presenter, String deviceId, String uuid) {
    this.presenter = presenter;
    this.deviceId = deviceId;
    this.uuid = uuid;
  }

  @Override
  public final void run(Object viewObject) {
    RegistrationPresenter      presenter = this.presenter;
    String                     deviceId  = this.deviceId;
    String                     uuid      = this.uuid;
    RegistrationInputContract.View view      = (RegistrationInputContract.View) viewObject;
    // Unless the view reports that it can register, nothing is sent and no loading indicator is
    // shown.
    if (view.canRegister()) {
      // Loading is shown before the asynchronous call starts, so the handler built below is what
      // reacts to the result.
      view.showLoading();
      RegistrationAttemptDto dto = new RegistrationAttemptDto();
      dto.setMobileNumber(view.getMobileNumber());
      dto.setDeviceType(EnumConstant.DeviceType.ANDROID);
      dto.setAppType(EnumConstant.AppType.TALLYKHATA);
      dto.setDeviceId(deviceId);
      dto.setUuid(uuid);
      // The presenter's caller both builds the UserApiService client and runs the attemptSignup
      // call.
      NoboPayApiCaller apiCaller = presenter.apiCaller;
      apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class, false).attemptSignup(dto),
          new RegistrationAttemptHandler(presenter, view));
    }
  }
}
