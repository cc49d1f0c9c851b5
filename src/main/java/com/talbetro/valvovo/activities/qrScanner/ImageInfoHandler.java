/*
 * Takes the response to the merchant wallet image-info request and passes it to the view that is
 * attached at that moment. A failure goes to showError. A success goes to showMerchantPreview
 * together with the scanned code the handler was built with. If the view has detached, nothing is
 * delivered.
 */
package com.talbetro.valvovo.activities.qrScanner;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.qr_code.NoboPayQRCode;

public class ImageInfoHandler implements ApiResponseHandler<ImageInfoDto> {

    public final QRScannerPresenter presenter;
    /**
     * The code the request was made for; the success path hands it back so the view can pair it
     * with the image info.
     */
    public final NoboPayQRCode code;


    @Override
    public void onError(ErrorModel errorModel) {
        QRScannerContract.View view = this.presenter.getView();
        if(view != null){
            view.showError(errorModel);
        }
    }

    @Override
    public void onSuccess(ImageInfoDto data) {
        QRScannerContract.View view = presenter.getView();
        if (view != null) {
            showPreview(data, code, view);
        }
    }

    public ImageInfoHandler(QRScannerPresenter presenter, NoboPayQRCode code){
        this.presenter = presenter;
        this.code = code;
    }

    public static void showPreview(ImageInfoDto imageInfo, NoboPayQRCode qrCode,QRScannerContract.View view){
        view.showMerchantPreview(imageInfo,qrCode);
    }
}
