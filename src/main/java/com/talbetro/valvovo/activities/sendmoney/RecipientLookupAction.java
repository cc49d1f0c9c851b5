/*
 * View action that looks up wallet image info for a phone number through CommonApiService and
 * routes the reply to UserInfoResultHandler. The view argument is not used here; the handler
 * fetches the current view from the presenter when the reply arrives.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CommonApiService;

public final class RecipientLookupAction implements MvpBasePresenter.ViewAction<SendMoneyVerificationContract.View> {
    public final SendMoneyVerificationPresenter presenter;

    public final String phoneNumber;

    public RecipientLookupAction(SendMoneyVerificationPresenter sendMoneyVerificationPresenter, String phoneNumber) {
        this.presenter = sendMoneyVerificationPresenter;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final void run(SendMoneyVerificationContract.View view) {
        NoboPayApiCaller apiCaller = presenter.apiCaller;
        apiCaller.doApiCall(apiCaller.getApiClient(CommonApiService.class).getWalletImageInfo(phoneNumber),
                new UserInfoResultHandler(presenter));
    }
}
