/*
 * Receives the bank list from the account API, caches it on the presenter for later id lookups,
 * and shows the bank names while clearing the district, branch and routing fields that belonged to
 * an earlier choice. Errors are shown only if a view is attached.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankDto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BankListHandler
    implements ApiResponseHandler
{

    public final AddBankAccountPresenter presenter;
    public BankListHandler( AddBankAccountPresenter addBankAccountPresenter )
    {
        presenter = addBankAccountPresenter;
    }


    @Override
    public void onError( ErrorModel errorModel )
    {
        MvpView mvpView = presenter.getView();
        if ( mvpView != null )
        {
            AddBankAccountContract.View view = (AddBankAccountContract.View) mvpView;
            view.showError( errorModel );
        }

    }


    @Override
    public void onSuccess( Object result )
    {
        List<BankDto> bankDtos = ( List<BankDto> ) result;
        // Cached before the view check, so findBankId can use the list even if the view has
        // detached meanwhile.
        presenter.banks = bankDtos;

        List<String> bankNames = new ArrayList<>();
        for ( BankDto bank : bankDtos )
        {
            bankNames.add( bank.getBankName() );
        }

        MvpView mvpView = presenter.getView();
        if ( mvpView != null )
        {
            AddBankAccountContract.View view = (AddBankAccountContract.View) mvpView;
            view.showBankNames( bankNames );
            // Districts, branches and the routing number depend on the bank, so they are emptied
            // to keep stale values from sitting beside a freshly loaded bank list.
            view.showDistricts( new ArrayList<>() );
            view.showBranches( new ArrayList<>() );
            view.setRoutingNumber( "" );
        }
    }
}
