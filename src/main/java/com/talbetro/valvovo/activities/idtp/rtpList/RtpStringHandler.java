/*
 * Delivers the outcome of a request-to-pay answer that was not accepted to the view captured when
 * the call began.
 */
package com.talbetro.valvovo.activities.idtp.rtpList;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

/**
 * The success payload of a rejection is the server's reply text, forwarded to onRejected.
 */
public class RtpStringHandler implements ApiResponseHandler<String> {
    public final RtpListPresenter presenter;
    public final RtpListContract.View view;

    public RtpStringHandler(RtpListPresenter presenter, RtpListContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(String id) {
        view.onRejected(id);
    }

    @Override
    public void onError(ErrorModel error) {
        // Forwarding stops once the presenter reports no attached view, though it is still the
        // captured reference that receives the error.
        if (presenter.getView() != null) {
            view.onError(error);
        }
    }
}
