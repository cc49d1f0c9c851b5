/*
 * Contract for the biller list screen. The presenter loads all billers and fetches one biller's
 * details by code, answering through showBillers and openBillerForm; onBillerSelected is the
 * view's entry point for a chosen biller.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.activities.base.BaseView;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerDetailsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerResponseDto;

import java.util.List;

public interface UtilityBillPaymentContract {
    interface View extends BaseView {
        void openBillerForm(BillerResponseDto model);

        void showBillers(List<BillerDetailsDto> models);

        void onBillerSelected(BillerDetailsDto dto);

    }

    interface Presenter extends MvpPresenter<View> {
        void loadBillers();

        void fetchBillerDetails(String billerCode);


    }
}
