/*
 * Runs as a view action against the attached view. The kind fixed at construction decides which
 * presenter target is cast to, which endpoint is called through that presenter's apiCaller, and
 * which handler gets the reply.
 */
package app.calls;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.addMoney.AccountListResponseHandler;
import com.talbetro.valvovo.activities.addMoney.AddMoneyContract;
import com.talbetro.valvovo.activities.addMoney.AddMoneyPresenter;
import com.talbetro.valvovo.activities.profile.address.AddressListHandler;
import com.talbetro.valvovo.activities.profile.address.AddressUploadContract;
import com.talbetro.valvovo.activities.profile.address.AddressUploadPresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;

/**
 * One view action for two presenters, picked by kind: 1 loads the linked accounts of the add money
 * screen, 3 loads the saved addresses of the address form. target must be the matching presenter.
 */
public final class AddressesCall implements MvpBasePresenter.ViewAction {
    public final Object target;
    /**
     * Any value other than 1 takes the address branch, so kind 3 and any unknown value behave the
     * same.
     */
    public final int kind;

    public AddressesCall(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run(Object view) {
        switch (kind) {
            case 1: {
                // A target of the wrong presenter type throws ClassCastException here, when the
                // action runs rather than when it is built.
                AddMoneyPresenter presenter = (AddMoneyPresenter) target;
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                // The account list reply goes to AccountListResponseHandler with both the
                // presenter and the view, and no loading state is set first.
                apiCaller.doApiCall(apiCaller.getApiClient(AccountApiService.class).getAccounts(),
                        new AccountListResponseHandler(presenter, (AddMoneyContract.View) view));
                break;
            }
            default: {
                AddressUploadPresenter presenter = (AddressUploadPresenter) target;
                ((AddressUploadContract.View) view).setLoading(true);
                // The line above puts the view into loading state before the request.
                // AddressListHandler is given only the presenter, not the view.
                NoboPayApiCaller apiCaller = presenter.apiCaller;
                apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class).getAddresses(),
                        new AddressListHandler(presenter));
                break;
            }
        }
    }
}
