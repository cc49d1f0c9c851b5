/*
 * MVP contract between the scan screen and its presenter. The presenter can resolve a code by its
 * GUID, look up a merchant's image info, or prepare the payment hand-off. Each of these reports
 * back only through the view callbacks declared here.
 */
package com.talbetro.valvovo.activities.qrScanner;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.activities.payment.MerchantInfoModel;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.qr_code.NoboPayQRCode;

public interface QRScannerContract {
    interface View extends MvpView {
        void showMerchantPreview(ImageInfoDto imageInfo,NoboPayQRCode qrCode);
        void proceedToPayment(MerchantInfoModel merchantInfo, NoboPayQRCode qrCode);
        void showError(ErrorModel errorModel);
        void onQrCodeParsed(NoboPayQRCode qrCode);
    }

    interface Presenter extends MvpPresenter<View> {
        void fetchMerchantInfo(NoboPayQRCode qrCode);
        /**
         * Builds the merchant model from the code and ends in the view's proceedToPayment.
         */
        void submitPayment(NoboPayQRCode qrCode);
        void fetchQrCode(String id);
    }
}
