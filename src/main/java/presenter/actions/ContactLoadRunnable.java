/*
 * Deferred view action, run by a Mosby MVP presenter against its attached view, whose kind code
 * picks one of three jobs: showing a finished PIN change as a success, starting a login request,
 * or checking a wallet number before sending money. The target and payload fields hold different
 * types for each kind, so the constructor arguments must match the kind, or the casts in run throw
 * ClassCastException. Network results arrive later, through the handler objects passed to the API
 * caller.
 */
package presenter.actions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.changePIN.ChangePINContract;
import com.talbetro.valvovo.activities.otp.OtpPresenter;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.activities.otp.LoginHandler;
import com.talbetro.valvovo.activities.sendmoney.BizUserCheckHandler;
import com.talbetro.valvovo.activities.sendmoney.ContactSendMoneyPresenter;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyContract;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AppType;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginDto;

import java.util.Objects;

public final class ContactLoadRunnable implements MvpBasePresenter.ViewAction {

    public final int kind;
    public final Object payload;
    public final Object target;

    public ContactLoadRunnable(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run(Object viewActivity) {
        // Only 0 and 1 are matched exactly, and any other value, including a negative one, takes
        // the send-money branch.
        switch (this.kind) {
            case 0: {
                // For kind 0 the view comes from payload and the response from target, and the
                // view passed to run is not used.
                ChangePINContract.View pinView = (ChangePINContract.View) this.payload;
                // The response message is copied into a SuccessModel because showSuccess takes
                // that type.
                SuccessModel successModel = new SuccessModel();
                successModel.setMessage(((ApiResponseDto) this.target).getMessage());
                pinView.showProgress(false);
                pinView.showSuccess(successModel);
                break;
            }
            case 1: {
                OtpPresenter otpPresenter = (OtpPresenter) this.target;
                LoginDto loginDto = (LoginDto) this.payload;
                OtpVerificationContract.View view = (OtpVerificationContract.View) viewActivity;
                // A null presenter throws here, before the app type is set or progress is shown.
                Objects.requireNonNull(otpPresenter);
                loginDto.setAppType(EnumConstant.AppType.TALLYKHATA);
                view.setProgressVisible(true);
                NoboPayApiCaller apiCaller = otpPresenter.apiCaller;
                // The login result is delivered asynchronously to a LoginHandler bound to the same
                // presenter, and this method never turns progress off again.
                apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class, false)
                        .login(loginDto), new LoginHandler(otpPresenter));
                break;
            }
            default: {
                ContactSendMoneyPresenter presenter = (ContactSendMoneyPresenter) this.target;
                String walletNo = (String) this.payload;
                SendMoneyContract.View view1 = (SendMoneyContract.View) viewActivity;
                Objects.requireNonNull(presenter);
                // If validation fails, nothing is sent and no loading indicator appears.
                if (view1.validateInputs()) {
                    view1.showLoading(true);
                    NoboPayApiCaller apiCaller = presenter.apiCaller;
                    apiCaller.doApiCall(apiCaller.getApiClient(CommonApiService.class)
                            .getWalletImageInfo(walletNo), new BizUserCheckHandler(presenter, view1));
                }
                break;
            }
        }
    }
}
