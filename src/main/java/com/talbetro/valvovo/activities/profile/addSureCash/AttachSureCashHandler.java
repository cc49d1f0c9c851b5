/*
 * Maps the SureCash attach response to the form view: failures show the ErrorModel, and success
 * shows a new SuccessModel, which makes AddSureCashFragment toast and go back. Each callback
 * fetches the presenter's current view and skips the update when it is gone.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

import java.lang.ref.WeakReference;

public class AttachSureCashHandler implements ApiResponseHandler {
    public final AddSureCashPresenter presenter;


    public AttachSureCashHandler(AddSureCashPresenter presenter)
    {
        this.presenter = presenter;
    }


    @Override
    public void onError( ErrorModel errorModel )
    {
        MvpView mvpView = presenter.getView();
        if ( mvpView != null )
        {
            // Cast needed because the view is read as MvpView.
            AddSureCashContract.View view = (AddSureCashContract.View) mvpView;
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
            AddSureCashContract.View view = (AddSureCashContract.View) mvpView;
            view.showSuccess( new SuccessModel() );
        }


    }
}
