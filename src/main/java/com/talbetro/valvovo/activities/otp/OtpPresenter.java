/*
 * A Mosby MVP presenter behind the OTP screen. Most methods build a request DTO stamped with the
 * Android device type and an app type, then hand it to a view action through ifViewAttached. The
 * OTP checks and device registration instead show progress and call the API directly through the
 * shared NoboPayApiCaller, with a callback. These callbacks call getView() again when the reply
 * arrives, since the view may have detached in the meantime. Every method does nothing with the
 * view or API when no view is attached.
 */
package com.talbetro.valvovo.activities.otp;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserDeviceApiService;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsVerifyRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegistrationDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.OtpVerificationDto;

import app.otp.ui.OtpDeviceRegistrationViewAction;
import app.otp.ui.OtpLinkAccountViewAction;
import app.otp.ui.OtpRegistrationAttemptViewAction;
import app.otp.ui.OtpRequestViewAction;
import app.otp.ui.OtpVerifyMfsViewAction;

import presenter.actions.ContactLoadRunnable;

public class OtpPresenter extends MvpBasePresenter<OtpVerificationContract.View> implements OtpVerificationContract.Presenter {

    /**
     * Used by every direct API call below. Because it is public and not final, it can be read or
     * replaced from outside this class.
     */
    public NoboPayApiCaller apiCaller;

    public OtpPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }


    /**
     * Builds an MFS wallet verification request with the CUSTOMER app type and runs
     * OtpVerifyMfsViewAction with it. The false flag makes ifViewAttached skip silently, rather
     * than throw, when no view is attached.
     */
    @Override
    public void verifyMfsWallet(final String uuid,
                                final String deviceId,
                                final String mfsWalletNo) {
        MfsVerifyRequestDto mfsVerifyRequestDto = new MfsVerifyRequestDto();
        mfsVerifyRequestDto.setDeviceType(EnumConstant.DeviceType.ANDROID);
        mfsVerifyRequestDto.setAppType(EnumConstant.AppType.CUSTOMER);
        mfsVerifyRequestDto.setUuid(uuid);
        mfsVerifyRequestDto.setMfsWalletNo(mfsWalletNo);
        mfsVerifyRequestDto.setDeviceId(deviceId);
        ifViewAttached(false, new OtpVerifyMfsViewAction(this,mfsVerifyRequestDto));

    }

    /**
     * Despite the method name, this builds a DeviceRegistrationDto with the TALLYKHATA app type
     * from the mobile number and ids, and passes it to OtpDeviceRegistrationViewAction.
     */
    @Override
    public void verifyLogin(final String uuid,
                            final String deviceId,
                            final String mobileNumber) {
        DeviceRegistrationDto requestModel = new DeviceRegistrationDto();
        requestModel.setDeviceType(EnumConstant.DeviceType.ANDROID);
        requestModel.setAppType(EnumConstant.AppType.TALLYKHATA);
        requestModel.setUuid(uuid);
        requestModel.setMobileNo(mobileNumber);
        requestModel.setDeviceId(deviceId);
        ifViewAttached(false,new OtpDeviceRegistrationViewAction(this, requestModel));

    }

    /**
     * Runs OtpRequestViewAction with the constant 0; no request data is built here.
     */
    @Override
    public void createWallet() {
        ifViewAttached(false,new OtpRequestViewAction(this, 0));
    }

    /**
     * Passes the raw strings in the order mobile number, device id, uuid, which differs from this
     * method's own parameter order.
     */
    @Override
    public void attemptRegistration(final String uuid,
                                    final String deviceId,
                                    final String mobileNumber) {
        ifViewAttached(false,new OtpRegistrationAttemptViewAction(this, mobileNumber, deviceId, uuid));
    }

    /**
     * The resend flag chooses which view callback receives a successful reply: true goes to
     * onResendSuccess, false to onApiSuccess. Errors go to showOtpError either way.
     */
    @Override
    public void submitMfsOtp(final OtpVerificationDto otpVerificationDto, boolean resend) {
        // Progress is shown on this captured view now and hidden on it in both callbacks, even if
        // a different view is attached by then.
        final OtpVerificationContract.View finalView = getView();
        if (finalView != null) {
            finalView.showProgress();
            // The client is requested with true here and with false in verifyRegistrationOtp.
            // Apart from that flag and the endpoint, the two methods are identical.
            apiCaller.doApiCall(
                    apiCaller.getApiClient(UserApiService.class, true)
                            .verifyMfsOtp(otpVerificationDto),
                    new ApiResponseHandler() {
                        @Override
                        public void onSuccess(Object x) {
                            final ApiResponseDto response = (ApiResponseDto) x;
                            // If no view is attached when the reply arrives, the success is
                            // dropped and finalView's progress is not hidden. onError, by
                            // contrast, hides it unconditionally.
                            final OtpVerificationContract.View view = OtpPresenter.this.getView();
                            if (view != null) {
                                finalView.hideProgress();
                                if (resend) {
                                    view.onResendSuccess(response);
                                } else {
                                    view.onApiSuccess(response);
                                }
                            }
                        }

                        @Override
                        public void onError(ErrorModel errorModel) {
                            finalView.hideProgress();
                            final OtpVerificationContract.View view = OtpPresenter.this.getView();
                            if (view != null) {
                                view.showOtpError(errorModel);
                            }
                        }
                    });
        }
    }

    @Override
    public void loginWithCredentials(final String mobileNumber,
                                     final String password,
                                     final String uuid,
                                     final String deviceId) {
        // The password is kept on the SessionManager singleton as well as in the LoginDto. It is
        // set before the view check, so it is stored even when no view is attached and the action
        // does not run.
        SessionManager.getInstance().password = password;
        final LoginDto loginDto = new LoginDto();
        loginDto.setAppType(EnumConstant.AppType.TALLYKHATA);
        loginDto.setDeviceType(EnumConstant.DeviceType.ANDROID);
        loginDto.setMobileNumber(mobileNumber);
        loginDto.setPassword(password);
        loginDto.setUuid(uuid);
        loginDto.setDeviceId(deviceId);
        // The request goes to ContactLoadRunnable with the constant 1.
        ifViewAttached(false, new ContactLoadRunnable(this, loginDto, 1));
    }

    @Override
    public void registerDevice(DeviceRegistrationDto deviceRegistrationDto) {
        // Overwrites the device and app types on the caller's DTO, replacing whatever the caller
        // set there.
        deviceRegistrationDto.setDeviceType(EnumConstant.DeviceType.ANDROID);
        deviceRegistrationDto.setAppType(EnumConstant.AppType.TALLYKHATA);
        final OtpVerificationContract.View view = getView();
        if (view != null) {
            view.showProgress();
            // Reply handling, including hiding progress, happens in DeviceSubmitHandler, which
            // receives this view as its fixed view.
            apiCaller.doApiCall(
                    apiCaller.getApiClient(UserDeviceApiService.class, false)
                            .registerDevice(deviceRegistrationDto),
                   new DeviceSubmitHandler(this,view));
        }
    }

    @Override
    public void verifyRegistrationOtp(final OtpVerificationDto otpVerificationDto, boolean resend) {
        final OtpVerificationContract.View finalView = getView();
        if (finalView != null) {
            finalView.showProgress();
            apiCaller.doApiCall(
                    apiCaller.getApiClient(UserApiService.class, false)
                            .verifyOtp(otpVerificationDto),
                    new ApiResponseHandler() {
                        @Override
                        public void onSuccess(Object x) {
                            final ApiResponseDto response = (ApiResponseDto) x;
                            final OtpVerificationContract.View view = OtpPresenter.this.getView();
                            if (view != null) {
                                finalView.hideProgress();
                                if (resend) {
                                    view.onResendSuccess(response);
                                } else {
                                    view.onApiSuccess(response);
                                }
                            }
                        }

                        @Override
                        public void onError(ErrorModel errorModel) {
                            finalView.hideProgress();
                            final OtpVerificationContract.View view = OtpPresenter.this.getView();
                            if (view != null) {
                                view.showOtpError(errorModel);
                            }
                        }
                    });
        }
    }


    @Override
    public void linkMfsAccount(LinkMobileBankingAccountDto requestModel) {
        // Only delegates: the request is passed as given, with no device or app type stamped on
        // it.
        ifViewAttached(false,new OtpLinkAccountViewAction(this, requestModel));
    }


}
