/*
 * Feeds an accounts response to the profile SureCash view: success unwraps the MFS accounts from
 * the ListAccountDto for display, and failure shows just the message string. The presenter
 * argument is accepted but not kept; only the view is used.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ListAccountDto;

public class MfsAccountsHandler
    implements ApiResponseHandler
{
    public final ProfileAddSureCashContract.View view;


    public MfsAccountsHandler( ProfileAddSureCashPresenter presenter, ProfileAddSureCashContract.View view )
    {
        this.view = view;
    }


    @Override
    public void onSuccess( Object result )
    {
        ListAccountDto accounts = ( ListAccountDto ) result;
        view.showAccounts( accounts.getMfsAccounts() );
    }


    @Override
    public void onError( ErrorModel errorModel )
    {
        view.showError( errorModel.getMessage() );
    }
}
