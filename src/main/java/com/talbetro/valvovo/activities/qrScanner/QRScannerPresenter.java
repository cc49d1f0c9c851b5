/*
 * Runs the scan screen's network requests and its hand-off to payment. fetchQrCode resolves a GUID
 * into a code and returns it to the view through onQrCodeParsed. fetchMerchantInfo requests the
 * merchant's wallet image info, and ImageInfoHandler delivers the answer. submitPayment fills a
 * MerchantInfoModel from the code and calls proceedToPayment. Before any result reaches the view,
 * each path checks that a view is still attached.
 */
package com.talbetro.valvovo.activities.qrScanner;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.payment.MerchantInfoModel;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;
import com.talbetro.valvovo.appgatewayClient.service.QrApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.qr.QrCodeDto;
import com.talbetro.valvovo.qr_code.NoboPayQRCode;

import java.util.UUID;

public  class QRScannerPresenter extends MvpBasePresenter<QRScannerContract.View> implements QRScannerContract.Presenter {


    public NoboPayApiCaller apiCaller;

    public QRScannerPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    public static void setMerchantAndShowPreview(NoboPayQRCode qrCode, QRScannerContract.View view){

        buildMerchantPreview(qrCode,view);
    }




    @Override
    public void fetchQrCode(String code) {
        // UUID.fromString throws IllegalArgumentException for text not in UUID form. Because the
        // argument is evaluated first, that exception leaves fetchQrCode before any request is
        // sent, and onError is not called.
        apiCaller.doApiCall(apiCaller.getApiClient(QrApiService.class).getQrCodeByGuid(UUID.fromString(code)), new ApiResponseHandler<QrCodeDto>() {
            @Override
            public void onError(ErrorModel errorModel) {
                QRScannerContract.View view = getView();
                if(view != null){
                    view.showError(errorModel);
                }
            }

            @Override
            public void onSuccess(QrCodeDto data) {
                QRScannerContract.View view = getView();
                if(view != null){
                    showQrCode(NoboPayQRCode.parseQrCodeDto(data), view);
                }
            }
        });
    }

    /**
     * Hands a code resolved from its GUID to the view as if it had been scanned.
     */
    public static void showQrCode(NoboPayQRCode qrCode, QRScannerContract.View view) {
        view.onQrCodeParsed(qrCode);
    }

    /**
     * The merchant name fills both name and shop name, and the mobile number becomes the account
     * number. The logo is left null because proceedToPayment fills the logo and shop name from the
     * preview it kept, when those are present.
     */
    private static void buildMerchantPreview(NoboPayQRCode noboPayQRCode,QRScannerContract.View view){
        MerchantInfoModel merchantInfo = new MerchantInfoModel();
        merchantInfo.setName(noboPayQRCode.getMerchantName());
        merchantInfo.setShopName(noboPayQRCode.getMerchantName());
        merchantInfo.setAccountNumber(noboPayQRCode.getMerchantMobile());
        merchantInfo.setLogoUri(null);
        merchantInfo.setOutletCode(noboPayQRCode.getOutletCode());
        merchantInfo.setCounterCode(noboPayQRCode.getCounterCode());
        merchantInfo.setCounterId(noboPayQRCode.getCounterId());
        merchantInfo.setOutletId(noboPayQRCode.getOutletId());
        view.proceedToPayment(merchantInfo,noboPayQRCode);
    }



    @Override
    public void fetchMerchantInfo(NoboPayQRCode qrCode) {
        QRScannerContract.View view = getView();
        if(view != null){
            // No request is sent when no view is attached. The handler carries the code so the
            // response can be matched to it.
            apiCaller.doApiCall(apiCaller.getApiClient(CommonApiService.class).getWalletImageInfo(qrCode.getMerchantMobile()), new ImageInfoHandler(this,qrCode));
        }
    }

    @Override
    public void submitPayment(NoboPayQRCode qrCode) {
        // With false, Mosby skips the action silently instead of throwing when no view is
        // attached.
        ifViewAttached(false, view -> setMerchantAndShowPreview(qrCode, view));
    }
}
