/*
 * Delivers the recipient lookup result to the verification screen. Unlike
 * TransactionResultHandler, it holds the presenter rather than a view and asks for the current
 * view when the reply arrives; if no view is attached, the result is dropped. The static dispatch
 * methods only forward to private helpers that call showError or showReceiverInfo.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

public class UserInfoResultHandler implements ApiResponseHandler {

    public final SendMoneyVerificationPresenter presenter;

    @Override
    public void onError(ErrorModel error) {
        SendMoneyVerificationContract.View view = presenter.getView();
        if (view != null) {
            dispatchError(error, view);
        }
    }

    @Override
    public void onSuccess(Object imageInfo) {
        // The cast happens before the view check, so a payload that is not an ImageInfoDto throws
        // even when no view is attached.
        ImageInfoDto imageInfoDto = (ImageInfoDto) imageInfo;
        SendMoneyVerificationContract.View view = presenter.getView();
        if (view != null) {
            dispatchImageInfo(imageInfoDto, view);
        }
    }

    public UserInfoResultHandler(SendMoneyVerificationPresenter presenter) {
        this.presenter = presenter;
    }

    public static void dispatchError(ErrorModel error, SendMoneyVerificationContract.View view) {
        showErrorOn(error, view);
    }

    public static void dispatchImageInfo(ImageInfoDto imageInfoDto, SendMoneyVerificationContract.View view) {
        showReceiverInfoOn(imageInfoDto, view);
    }

    private static void showErrorOn(ErrorModel error, SendMoneyVerificationContract.View view) {
        view.showError(error);
    }

    private static void showReceiverInfoOn(ImageInfoDto imageInfoDto, SendMoneyVerificationContract.View view) {
        view.showReceiverInfo(imageInfoDto);
    }
}
