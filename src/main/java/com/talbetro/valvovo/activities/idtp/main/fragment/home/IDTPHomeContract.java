/*
 * Declares the contract for the IDTP home screen. The presenter fetches wallet image info and
 * requests a merchant QR code, and the view receives the image info, the QR result or a QR load
 * error.
 */
package com.talbetro.valvovo.activities.idtp.main.fragment.home;

import com.talbetro.valvovo.activities.base.BasePresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrRequestDto;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

public interface IDTPHomeContract {
    interface View extends BaseView {

        /**
         * In IDTPHomeFragment this call builds the QR request and sends it back through
         * requestQrCode.
         */
        void onMerchantInfoLoaded(ImageInfoDto imageInfo);

        void showQrCode(MerchantQrResponseDto qrResponseDto);

        /**
         * The presenter also calls this when fetching image info fails, so it covers both
         * requests.
         */
        void showQrLoadError(ErrorModel error);
    }

    interface Presenter extends BasePresenter<View> {

        void fetchImageInfo(String wallet);

        void requestQrCode(MerchantQrRequestDto merchantDto);
    }

}
