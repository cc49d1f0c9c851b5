/*
 * Pairs the payment verification screen with its presenter. The view hands in a built payment DTO
 * or an account number to look up, and the view methods carry back payment success, shop details,
 * errors and auth cancellation. View extends plain MvpView rather than BaseView.
 */
package com.talbetro.valvovo.activities.payment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.MerchantPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public interface MerchantPaymentVerificationContract {

  interface Presenter extends MvpPresenter<View> {

    void submitPayment(MerchantPaymentDto dto);

    void fetchMerchantInfo(String mobileNo);

  }

  interface View extends MvpView {
    void showError(ErrorModel errorModel);

    void showShopImage(ImageInfoDto imageInfoDto);

    void onPaymentSuccess(TransactionDto dto);

    void onAuthCancel();
  }
}
