/*
 * Hands a payment request to a PaymentRequestTask built from this presenter, the DTO and 0, and
 * Mosby runs that task only while a view is attached.
 */
package com.talbetro.valvovo.activities.idtp.payment;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;
import app.idtp.PaymentRequestTask;

public class IDTPPaymentPresenter
        extends MvpBasePresenter<IDTPPaymentContract.View>
        implements IDTPPaymentContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public IDTPPaymentPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void submitPayment(IDTPTransactionRequestDto idtpTransactionRequestDto) {
        // Because false is passed, a detached view means the task is skipped rather than an
        // exception thrown.
        ifViewAttached(false, new PaymentRequestTask(this, idtpTransactionRequestDto, 0));
    }
}
