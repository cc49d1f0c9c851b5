/*
 * Drives the add-bank-account screen: it asks the account API for the bank list, maps chosen bank
 * and district names to ids using lists cached on this presenter, requests the branches for that
 * pair, and submits the attach request. The banks and districts fields are filled by
 * BankListHandler and DistrictListHandler, so those responses must arrive before findBankId or
 * loadBranches run, since both loop over the lists and a list that is still null would throw
 * NullPointerException. Results reach the view through ApiResponseHandler callbacks or through
 * Mosby's ifViewAttached, which skips the view work when no view is attached.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.common.DistrictDto;

import app.valvovo.listeners.ViewActionDispatcher;

import java.util.HashMap;
import java.util.List;

import app.account.listeners.FetchBranchesAction;
import app.account.listeners.UpdateBranchesAction;

public class AddBankAccountPresenter
    extends MvpBasePresenter<AddBankAccountContract.View>
    implements AddBankAccountContract.Presenter
{
    /**
     * Set by BankListHandler.onSuccess; findBankId searches it.
     */
    public List<BankDto> banks;
    /**
     * Set by DistrictListHandler.onSuccess; loadBranches searches it to turn a district name into
     * its id.
     */
    public List<DistrictDto> districts;


    // -1 when no bank has the given name
    public final int findBankId( String bankName )
    {
        int id = -1;
        // Scans in list order and stops at the first case-insensitive match, so a search for "city
        // bank" matches "City Bank", and with duplicate names the earlier entry's id wins.
        for ( BankDto bank : banks )
        {
            if ( bank.getBankName().equalsIgnoreCase( bankName ) )
            {
                id = bank.getId();
                break;
            }
        }
        return id;
    }

    /**
     * Supplies the AccountApiService client and runs each call, giving its outcome to the
     * ApiResponseHandler passed with it.
     */
    public NoboPayApiCaller apiCaller;
    public HashMap<String, String> cache;


    public AddBankAccountPresenter( NoboPayApiCaller apiCaller )
    {
        this.apiCaller = apiCaller;
    }


    @Override
    public void loadBranches( String bankName, String districtName )
    {
        // Stays -1 when no district name matches, and that -1 is sent to getBankBranches
        // unchanged, just like findBankId's -1 for an unknown bank.
        int districtId = -1;
        AccountApiService apiClient = apiCaller.getApiClient( AccountApiService.class );

        for ( DistrictDto district : districts )
        {
            if ( district.getName().equalsIgnoreCase( districtName ) )
            {
                districtId = district.getId();
                break;
            }
        }

        // Both callbacks are overridden in this anonymous BranchListHandler subclass, so the
        // handling written here is what runs.
        apiCaller.doApiCall( apiClient.getBankBranches( findBankId( bankName ), districtId ), new BranchListHandler( this )
        {
            @Override
            public void onError( ErrorModel errorModel )
            {
                // The response can arrive after the view has detached, so the view is read fresh
                // and checked for null.
                AddBankAccountContract.View view = getView();
                if ( view != null )
                {
                    view.showError( errorModel );
                }
            }


            @Override
            public void onSuccess( Object result )
            {
                List branches = ( List ) result;

                // Here this is the handler, not the presenter; the branch list goes to an
                // UpdateBranchesAction, and false tells Mosby to skip it quietly when no view is
                // attached.
                ifViewAttached( false, new UpdateBranchesAction( this, branches ) );
            }
        } );
    }


    @Override
    public void loadDistricts( String bankName )
    {
        // Hands the bank name to a FetchBranchesAction built with this presenter, run only while a
        // view is attached.
        ifViewAttached( false, new FetchBranchesAction( this, bankName ) );
    }


    @Override
    public void attachBank( AttachBankDto body )
    {
        // Nothing is sent when no view is attached; otherwise the view's onComplete is called
        // first, then the request is issued and AttachBankHandler reports the outcome.
        AddBankAccountContract.View view = getView();
        if ( view != null )
        {
            view.onComplete();
            AccountApiService apiClient = apiCaller.getApiClient( AccountApiService.class );
            apiCaller.doApiCall( apiClient.attachBank( body ), new AttachBankHandler( this ) );
        }
    }


    @Override
    public void selectBranch( String bankBranch )
    {
        // Passes the branch name to a ViewActionDispatcher along with the constant 1, run only
        // while a view is attached.
        ifViewAttached( false, new ViewActionDispatcher( this, bankBranch, 1 ) );
    }


    @Override
    public void loadBankNames()
    {
        AccountApiService apiClient = apiCaller.getApiClient( AccountApiService.class );
        // BankListHandler caches the returned list in banks and resets the dependent fields on the
        // view.
        apiCaller.doApiCall( apiClient.getBanks(), new BankListHandler(this) );
    }
}
