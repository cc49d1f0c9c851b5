/*
 * Sends an MRT refill to the payIdtp call of IDTPService through the injected API caller. The
 * reply goes to a ResponseHandler2 bound to this presenter and the current view.
 */
package com.talbetro.valvovo.activities.idtp.mrtRefill;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;

public class IDTPMRTRefillPresenter
        extends MvpBasePresenter<IDTPMRTRefillContract.View>
        implements IDTPMRTRefillContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public IDTPMRTRefillPresenter(NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void submitRefill(IDTPTransactionRequestDto idtpTransactionRequestDto) {
        // Does nothing when no view is attached. Otherwise it tells the view onComplete before the
        // call starts, and the handler keeps the view captured here.
        IDTPMRTRefillContract.View view = getView();
        if (view != null) {
            view.onComplete();
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).payIdtp(idtpTransactionRequestDto), new ResponseHandler2(this, view));
        }
    }
}
