/*
 * Contract for the biller form. The presenter takes a BillerEnquireDto through enquireBiller and
 * replies either with openVerification, carrying the payment to confirm and the field data as
 * JSON, or with an error message string.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerEnquireDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerPaymentDto;

import org.json.JSONObject;

public interface BillerFormContract {
    interface View extends MvpView {
        void openVerification(BillerPaymentDto payment, JSONObject dataJson);

        void showError(String msg);
    }

    interface Presenter extends MvpPresenter<View> {
        void enquireBiller(BillerEnquireDto billerEnquireDto);
    }
}
