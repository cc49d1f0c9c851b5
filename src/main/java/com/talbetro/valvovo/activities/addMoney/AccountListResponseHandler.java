/*
 * Receives the result of an account-list request. An error's message goes to the view's
 * showMessage; a success payload is cast to ListAccountDto and either shows the empty state or is
 * passed on for display.
 */
package com.talbetro.valvovo.activities.addMoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;

public class AccountListResponseHandler implements ApiResponseHandler {

    public final AddMoneyContract.View view;
    public AccountListResponseHandler(AddMoneyPresenter presenter, AddMoneyContract.View view) {
        this.view = view;
    }

    @Override
    public void onError(ErrorModel model) {
        this.view.showMessage(model.getMessage());
    }

    @Override
    public void onSuccess(Object t) {
        ListAccountDto data = (ListAccountDto) t;
        // Both lists must be non-null, and one entry in either list is enough to show the
        // accounts.
        if (data.getBankAccounts().size() == 0 && data.getMfsAccounts().size() == 0) {
            this.view.onEmpty();
        } else {
            this.view.showBankAccounts(data);
        }
    }
}
