/*
 * Presenter for the send-money verification screen. Each request becomes a view action passed to
 * Mosby's ifViewAttached, which runs it immediately when a view is attached and otherwise skips it
 * without error.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.SendMoneyDto;

public class SendMoneyVerificationPresenter extends MvpBasePresenter<SendMoneyVerificationContract.View> implements SendMoneyVerificationContract.Presenter {
    /**
     * Read directly by RecipientLookupAction and SendMoneyRequestAction to make their calls.
     */
    public NoboPayApiCaller apiCaller;

    public SendMoneyVerificationPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void loadReceiverInfo(String phoneNumber) {
        ifViewAttached(false, new RecipientLookupAction(this, phoneNumber));
    }

    @Override
    public void sendMoney(SendMoneyDto sendMoneyDto) {
        ifViewAttached(false, new SendMoneyRequestAction(this, sendMoneyDto));
    }
}
