/*
 * Receives the account list reply and forwards either its mobile wallet accounts or the error
 * message to the view it was given at construction.
 */
package com.talbetro.valvovo.activities.profile.addWallet;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;

public class WalletListHandler implements ApiResponseHandler {

    public final AddMobileWalletContract.View view;

    public WalletListHandler(AddMobileWalletPresenter presenter,
                      AddMobileWalletContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Object data) {
        // The reply data is cast to ListAccountDto, so a payload of any other type fails here with
        // a ClassCastException.
        ListAccountDto body = (ListAccountDto) data;
        view.showWallets(body.getMfsAccounts());
    }

    @Override
    public void onError(ErrorModel errorModel) {
        view.showError(errorModel.getMessage());
    }
}
