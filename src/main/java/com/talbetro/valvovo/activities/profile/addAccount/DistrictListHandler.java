/*
 * Receives the district list, caches it on the presenter so loadBranches can turn a district name
 * into its id, and shows the names while clearing branches and the routing number. onError asks
 * the presenter for its current view, but onSuccess writes to the view passed at construction.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.common.DistrictDto;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DistrictListHandler implements ApiResponseHandler {
    public final AddBankAccountPresenter presenter;
    public final AddBankAccountContract.View view;


    public DistrictListHandler(AddBankAccountPresenter presenter, AddBankAccountContract.View view)
    {

        this.presenter = presenter;
        this.view = view;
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
        List<DistrictDto> districtDtos = ( List<DistrictDto> ) result;
        // Cached first, because loadBranches searches this list by name.
        presenter.districts = districtDtos;

        List<String> districtNames = new ArrayList<>();
        for ( DistrictDto district : districtDtos )
        {
            districtNames.add( district.getName() );
        }

        view.showDistricts( districtNames );
        // Branches depend on the district, so the old branch list and routing number are cleared.
        view.showBranches( new ArrayList<>() );
        view.setRoutingNumber( "" );
    }
}
