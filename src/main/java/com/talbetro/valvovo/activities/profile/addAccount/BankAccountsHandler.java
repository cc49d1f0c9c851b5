/*
 * Passes an accounts response to a bank-accounts view: success unwraps the bank accounts from the
 * ListAccountDto for display, and failure shows only the error's message text.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;

public class BankAccountsHandler
    implements ApiResponseHandler
{
    /**
     * Fixed at construction; the presenter argument is not kept, so callbacks always write to this
     * instance.
     */
    public final BankAccountsContract.View view;


    public BankAccountsHandler( BankAccountsPresenter presenter, BankAccountsContract.View view )
    {
        this.view = view;
    }


    @Override
    public void onSuccess( Object result )
    {
        ListAccountDto accounts = ( ListAccountDto ) result;
        view.showBankAccounts( accounts.getBankAccounts() );
    }


    @Override
    public void onError( ErrorModel errorModel )
    {
        view.showError( errorModel.getMessage() );
    }
}
