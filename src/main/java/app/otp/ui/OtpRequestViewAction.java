/*
 * A ViewAction whose behaviour is picked by an action code: 0 treats the payload as the OTP
 * presenter and sends a wallet-creation request, while any other code treats it as an error model
 * to show on a basic-info upload view.
 */
package app.otp.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.otp.OtpPresenter;
import com.talbetro.valvovo.activities.otp.ResendOtpHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.activities.profile.basicInfo.BasicInfoUploadContract;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;

import java.util.Objects;

public final class OtpRequestViewAction implements MvpBasePresenter.ViewAction {
  public final int action;
  public final Object payload;

  /**
   * The payload's expected type depends on the code, so a mismatched pair fails with a
   * ClassCastException when run.
   */
  public OtpRequestViewAction(Object obj, int i) {
    this.action = i;
    this.payload = obj;
  }

  @Override
  public final void run(Object obj) {
    switch (this.action) {
      case 0:
        OtpPresenter otpPresenter = (OtpPresenter) this.payload;
        OtpVerificationContract.View view = (OtpVerificationContract.View) obj;
        Objects.requireNonNull(otpPresenter);
        view.setProgressVisible(true);
        NoboPayApiCaller noboPayApiCaller = otpPresenter.apiCaller;
        // Wallet data is read from the view at run time, not captured, and the reply goes to a
        // resend handler.
        noboPayApiCaller.doApiCall(noboPayApiCaller.getApiClient(UserApiService.class, false).createWallet(view.getWalletCreationData()), new ResendOtpHandler(otpPresenter, view));
        return;
      default:
        BasicInfoUploadContract.View basicInfoView = (BasicInfoUploadContract.View) obj;
        basicInfoView.setLoading(false);
        basicInfoView.showError(((ErrorModel) this.payload).getMessage());
        return;
    }
  }
}
