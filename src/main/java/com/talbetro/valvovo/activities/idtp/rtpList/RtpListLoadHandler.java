/*
 * Routes the result of the request-to-pay list fetch to the view that was captured when the call
 * began, so a later view change does not redirect it.
 */
package com.talbetro.valvovo.activities.idtp.rtpList;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;

import java.util.List;

/**
 * Passes the loaded request-to-pay list to the view as is.
 */
public class RtpListLoadHandler implements ApiResponseHandler<List<RtpListResponseDto>> {
    public final RtpListPresenter presenter;
    public final RtpListContract.View view;

    public RtpListLoadHandler(RtpListPresenter presenter, RtpListContract.View view) {
        this.presenter = presenter;
        this.view = view;
    }

    @Override
    public void onSuccess(List<RtpListResponseDto> resp) {
        view.showRtpList(resp);
    }

    @Override
    public void onError(ErrorModel error) {
        // Errors are dropped once the presenter has no attached view, though the captured
        // reference is what gets them; success is forwarded without this check.
        if (presenter.getView() != null) {
            view.onError(error);
        }
    }
}
