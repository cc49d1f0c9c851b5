package com.talbetro.valvovo.activities.mainActivity;

import android.util.Log;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;

/**
 * Routes the IDTP status response to the main view.
 */
public class StatusResponseHandler implements ApiResponseHandler {
    public final CustomerMainPresenter presenter;
    public final CustomerMainContract.View view;

    public StatusResponseHandler(CustomerMainPresenter presenter, CustomerMainContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(Object result) {
        IDTPStatusResponseDto responseObject = (IDTPStatusResponseDto) result;
        // Reads the presenter's current view too, so a success after detach is dropped.
        CustomerMainContract.View attachedView = presenter.getView();
        if (attachedView != null) {
            attachedView.showIdtpStatus(responseObject);
        }
        Log.i("___","I AM DONE ---- "+responseObject.getIDTPStatus());


    }

    @Override
    public void onError(ErrorModel errorModel) {
        // Reads the presenter's current view, so an error after detach is dropped silently.
        CustomerMainContract.View attachedView = presenter.getView();
        if (attachedView != null) {
            logError(attachedView);
        }
    }
    private static void logError(com.talbetro.valvovo.activities.mainActivity.CustomerMainContract.View view) {

        Log.i("___","Bera lagse");
    }
}
