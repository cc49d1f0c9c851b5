/*
 * Passes the list returned by an API call straight to the view as recent transactions. The raw
 * List is cast without a type check, so its element types are whatever the API reply produced.
 */
package com.talbetro.valvovo.activities.sendmoney;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

import java.util.List;

public class ContactLoadHandler implements ApiResponseHandler {


    public final SendMoneyContract.View view;

    @Override
    public void onSuccess(Object data) {
        List transactionDtos = (List) data;
        view.showRecentTransactions(transactionDtos);

    }

    @Override
    public void onError(ErrorModel error) {

    }

    public ContactLoadHandler(ContactSendMoneyPresenter presenter, SendMoneyContract.View view) {
        this.view = view;
    }
}
