/*
 * Sends an attach-account request for a SureCash wallet, but only after the attached view reports
 * valid inputs. The outcome goes to AttachSureCashHandler, which updates whichever view is
 * attached when the response arrives.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.AccountApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachSureCashDto;

public class AddSureCashPresenter
    extends MvpBasePresenter<AddSureCashContract.View>
    implements AddSureCashContract.Presenter
{

    public NoboPayApiCaller apiCaller;

    public AddSureCashPresenter(NoboPayApiCaller apiCaller)
    {
        this.apiCaller = apiCaller;
    }

    @Override
    public void attachSureCash( AttachSureCashDto body )
    {

        AddSureCashContract.View view = getView();
        // The null check comes first, so validateInputs is never called without a view; if either
        // test fails the method returns without contacting the API.
        if ( view != null && view.validateInputs() )
        {


            AccountApiService apiClient = apiCaller.getApiClient( AccountApiService.class );

            apiCaller.doApiCall( apiClient.attachAccount( body ), new AttachSureCashHandler( this ) );

        }
    }
}
