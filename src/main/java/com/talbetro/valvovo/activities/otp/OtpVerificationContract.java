/*
 * Defines the MVP contract for the code verification screen. View lists the callbacks the
 * presenter uses to report results, errors and progress. Presenter lists the requests the screen
 * can make, so calls run from a Presenter method back to a View callback. OtpVerificationActivity
 * implements View.
 */
package com.talbetro.valvovo.activities.otp;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseMvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.CreateWalletDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegistrationDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.LoginResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.OtpVerificationDto;

public interface OtpVerificationContract
{
    /**
     * Implemented by OtpVerificationActivity; each method is a response to a presenter request.
     */
    interface View extends BaseMvpView
    {

        void handleRegistrationLogin(LoginResponseDto loginResponseDto);

        void openGenericSuccess();

        void onApiSuccess(ApiResponseDto responseModel);

        void onLoginResult(LoginResponseDto responseModel);

        /**
         * Lets the presenter get the wallet request from the view, since createWallet takes no
         * arguments.
         */
        CreateWalletDto getWalletCreationData();

        void showWalletCreateError(String error);

        void setProgressVisible(boolean visible);

        void onErrorIgnored(ErrorModel errorModel);

        void showOtpError(ErrorModel errorModel);

        void showSnackbarError(ErrorModel errorModel);

        void onResendSuccess(ApiResponseDto data);

        void onDeviceRegisterResponse(DeviceRegisterResponse response);


    }

    /**
     * The activity calls verifyRegistrationOtp, submitMfsOtp, registerDevice, linkMfsAccount and
     * createWallet depending on its flow flags.
     */
    interface Presenter extends MvpPresenter<OtpVerificationContract.View>
    {
        void verifyMfsWallet(String uuid, String deviceId, String mfsWalletNo);

        void createWallet();

        void linkMfsAccount(LinkMobileBankingAccountDto requestDto);

        void verifyLogin(String uuid,
                         String deviceId,
                         String mobileNumber);

        void attemptRegistration(String uuid, String deviceId, String mobileNumber);

        void loginWithCredentials(String mobileNumber,
                                  String pin,
                                  String androidId,
                                  String uuid);

        /**
         * The activity passes its own registration flag together with the request.
         */
        void verifyRegistrationOtp(OtpVerificationDto requestDto, boolean isRegistrationFlow);

        /**
         * The activity passes its own MFS flag with a request typed MFS_ADD.
         */
        void submitMfsOtp(OtpVerificationDto otpVerificationDto, boolean isMfsFlow);

        void registerDevice(DeviceRegistrationDto deviceRegistrationDto);
    }
}
