/*
 * Turns the attach-bank API response into view feedback: an error is shown as received, and
 * success shows a new SuccessModel. Both callbacks ask the presenter for its current view each
 * time and do nothing if it has detached.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

import java.lang.ref.WeakReference;

public class AttachBankHandler implements ApiResponseHandler {
    public final AddBankAccountPresenter presenter;


    public AttachBankHandler( AddBankAccountPresenter addBankAccountPresenter )
    {
        presenter = addBankAccountPresenter;
    }


    @Override
    public void onError( ErrorModel errorModel )
    {
        MvpView mvpView = presenter.getView();
        if ( mvpView != null )
        {
            // The cast is needed because the view is read through the MvpView type.
            AddBankAccountContract.View view = (AddBankAccountContract.View) mvpView;
            view.showError( errorModel );
        }

    }


    @Override
    public void onSuccess( Object result )
    {
        ApiResponseDto response = ( ApiResponseDto ) result;

        MvpView mvpView = presenter.getView();
        if ( mvpView != null )
        {
            AddBankAccountContract.View view = (AddBankAccountContract.View) mvpView;
            view.showSuccess( new SuccessModel() );
        }
    }
}
