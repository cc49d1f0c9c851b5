/*
 * Presenter view action with two jobs, picked by kind. For kind 0 it shows user info on the home
 * view; then, if the HomePresenter still has a view, it decrements the presenter's pending request
 * count and sends a SuccessModel marked finished once that count reaches zero. For any other kind
 * it passes a login response, the target cast to an OTP view, and the run's view to
 * DeviceSubmitHandler.onSubmitLogin.
 */
package app.home.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.activities.home.HomeContract;
import com.talbetro.valvovo.activities.home.HomePresenter;
import com.talbetro.valvovo.activities.home.HomeUserInfoHandler;
import com.talbetro.valvovo.activities.otp.DeviceSubmitHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.UserInfoDto;


public final class UserInfoViewAction implements MvpBasePresenter.ViewAction {
    /**
     * Holds a HomeUserInfoHandler for kind 0 and an OTP verification view for any other kind.
     */
    public final Object target;
    public final Object value;
    public final int kind;

    public UserInfoViewAction(Object target, Object value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run(Object view) {
        switch (kind)
        {
            case 0:
                HomeUserInfoHandler handler = (HomeUserInfoHandler) target;
                UserInfoDto userInfo = (UserInfoDto) value;
                HomeContract.View v = (HomeContract.View) view;
                v.showUserInfo(userInfo);
                HomePresenter presenter = handler.presenter;
                SuccessModel model = new SuccessModel();
                // null once the view detaches.
                MvpView attachedView = presenter.getView();
                // report success once the last pending home request has finished
                if (attachedView != null) {
                    BaseView baseView = (HomeContract.View) attachedView;
                    // The decrement happens before the comparison. If pendingRequests is 2, this
                    // call leaves 1 and reports not finished, and the next such call leaves 0 and
                    // reports finished. When no view is attached, the counter is left unchanged.
                    model.setFinished(--presenter.pendingRequests == 0);
                    baseView.showSuccess(model);
                }
                break;

            default:
                LoginResponseDto loginResponseDto = (LoginResponseDto) value;
                OtpVerificationContract.View vv = (OtpVerificationContract.View) view;
                DeviceSubmitHandler.onSubmitLogin((OtpVerificationContract.View)target,loginResponseDto,vv);
                break;
        }
    }
}
