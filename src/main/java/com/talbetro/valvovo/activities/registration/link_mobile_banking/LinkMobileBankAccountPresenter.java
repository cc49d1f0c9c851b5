/*
 * Builds requests to verify a mobile-banking wallet and to link an account, and hands each one,
 * wrapped in an action object with this presenter, to Mosby's ifViewAttached so it runs only while
 * a view is attached. Two nested ApiResponseHandler classes carry API results back to the view:
 * one reports a finished link, the other a device registration. The API caller comes in through
 * the constructor and is kept in a public field.
 */
package com.talbetro.valvovo.activities.registration.link_mobile_banking;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AppType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsVerifyRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

import login.PresenterViewAction;

import registration.mobilebanking.VerifyMfsAction;

public class LinkMobileBankAccountPresenter extends MvpBasePresenter<LinkMobileBankAccountContract.View>
        implements LinkMobileBankAccountContract.Presenter {
    public NoboPayApiCaller apiCaller;

    @Override
    public void submitAccountDetails(String requestID, String token, String mfsWalletNo)
    {
        // The wallet-check request has a fixed Android device type and customer app type;
        // requestID is stored as the uuid and token as the deviceId, so the argument names don't
        // match the DTO fields.
        MfsVerifyRequestDto mfsVerifyRequestDto = new MfsVerifyRequestDto();
        mfsVerifyRequestDto.setDeviceType(DeviceType.ANDROID);
        mfsVerifyRequestDto.setAppType(AppType.CUSTOMER);
        mfsVerifyRequestDto.setUuid(requestID);
        mfsVerifyRequestDto.setMfsWalletNo(mfsWalletNo);
        mfsVerifyRequestDto.setDeviceId(token);
        // With false, Mosby skips the action without throwing when no view is attached, so the
        // request is dropped rather than queued.
        ifViewAttached(false, new VerifyMfsAction(LinkMobileBankAccountPresenter.this,mfsVerifyRequestDto));
    }


    @Override
    public void linkAccount(LinkMobileBankingAccountDto linkMobileBankingAccountDto)
    {
        // Same detached-view rule as submitAccountDetails; the DTO and the integer are handed to
        // PresenterViewAction as given.
        ifViewAttached(false,new PresenterViewAction(LinkMobileBankAccountPresenter.this,
                linkMobileBankingAccountDto,1));
    }

    /**
     * Keeps only the view passed in at construction and calls it directly, without checking
     * whether that view is still attached.
     */
    public static class LinkAccountResponseHandler implements ApiResponseHandler {
        private final LinkMobileBankAccountContract.View view;
        public LinkAccountResponseHandler(LinkMobileBankAccountPresenter presenter, LinkMobileBankAccountContract.View view){
            this.view = view;
        }
        @Override
        public void onSuccess(Object result)
        {
            // The result must be an ApiResponseDto or the cast throws ClassCastException; only the
            // success signal reaches the view.
            ApiResponseDto registerResponse = (ApiResponseDto) result;
            view.onLinkSuccess();
        }

        @Override
        public void onError(ErrorModel errorModel) {
            view.showError(errorModel.getMessage());
        }
    }

    /**
     * On success it reads the current view from the presenter and checks attachment; on error it
     * uses the view captured at construction.
     */
    public static class DeviceRegisterResponseHandler implements ApiResponseHandler {

        private final LinkMobileBankAccountContract.View view;
        private final LinkMobileBankAccountPresenter presenter;

        public DeviceRegisterResponseHandler(LinkMobileBankAccountPresenter presenter, LinkMobileBankAccountContract.View view){
            this.presenter = presenter;
            this.view = view;
        }

        @Override
        public void onSuccess(Object result) {
            DeviceRegisterResponse registerResponse = (DeviceRegisterResponse) result;
            // If the view has detached by the time the response arrives, the result is dropped and
            // hideProgress is not called.
            if (presenter.isViewAttached()){
                LinkMobileBankAccountPresenter.DeviceRegisterResponseHandler.deliverRegisterResult(registerResponse, presenter.getView());
            }
        }

        @Override
        public void onError(ErrorModel errorModel) {
            view.hideProgress();
            view.showApiError(errorModel);
        }

        /**
         * Static, so it can be called with any view; progress is hidden before the view hears
         * about the registration.
         */
        public static void deliverRegisterResult(DeviceRegisterResponse registerResponse, LinkMobileBankAccountContract.View view) {
            view.hideProgress();
            view.onDeviceRegistered(registerResponse);
        }

    }

    public LinkMobileBankAccountPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }


}
