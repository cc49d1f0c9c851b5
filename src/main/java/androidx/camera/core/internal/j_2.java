package androidx.camera.core.internal;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsContract;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsHandler;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsPresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;

/**
 * The app's code in this package: view action that loads the linked accounts (GET account) for the
 * attached bank-accounts view.
 */
public final class j_2 implements MvpBasePresenter.ViewAction {
    public final BankAccountsPresenter presenter;

    public j_2(BankAccountsPresenter presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public void run(Object view) {
        NoboPayApiCaller apiCaller = presenter.apiCaller;
        // The view must be a BankAccountsContract.View. The handler gets the same view this action
        // ran with, so the reply goes back to that view.
        apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).getAccounts(),
                new BankAccountsHandler(presenter, (BankAccountsContract.View) view));
    }
}
