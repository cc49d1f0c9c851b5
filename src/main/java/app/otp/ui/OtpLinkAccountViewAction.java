/*
 * Queued presenter action that sends the stored account-linking request through the user API
 * client and routes the outcome to a success handler bound to the presenter and to the view given
 * at run time.
 */
package app.otp.ui;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.otp.OtpPresenter;
import com.talbetro.valvovo.activities.otp.OtpSuccessHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;

public final class OtpLinkAccountViewAction implements MvpBasePresenter.ViewAction {
  public final OtpPresenter presenter;
  public final LinkMobileBankingAccountDto request;

  public OtpLinkAccountViewAction(OtpPresenter otpPresenter, LinkMobileBankingAccountDto linkMobileBankingAccountDto) {
    this.presenter = otpPresenter;
    this.request = linkMobileBankingAccountDto;
  }

  @Override
  public final void run(Object obj) {
    OtpPresenter otpPresenter = this.presenter;
    LinkMobileBankingAccountDto linkMobileBankingAccountDto = this.request;
    OtpVerificationContract.View view = (OtpVerificationContract.View) obj;
    // Unlike the other OTP actions here, no progress indicator is shown before the call, and the
    // one-argument client lookup is used.
    NoboPayApiCaller noboPayApiCaller = otpPresenter.apiCaller;
    noboPayApiCaller.doApiCall(noboPayApiCaller.getApiClient(UserApiService.class).linkAccount(linkMobileBankingAccountDto), new OtpSuccessHandler(otpPresenter, view));
  }
}
