/*
 * Fetches the user's accounts through the API caller and routes the reply to a WalletListHandler
 * bound to the view attached at call time.
 */
package com.talbetro.valvovo.activities.profile.addWallet;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;

import java.lang.ref.WeakReference;

public class AddMobileWalletPresenter extends MvpBasePresenter<AddMobileWalletContract.View> implements AddMobileWalletContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public AddMobileWalletPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void loadWallets() {
        // With no view attached the request is not sent, since the handler needs a view to report
        // to.
        AddMobileWalletContract.View view = this.getView();
        if (view == null) {
            return;
        }

        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).getAccounts(),
                new WalletListHandler(this, view));
    }
}
