package com.talbetro.valvovo.activities.idtp.rtpList;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;

public class RtpListPresenter extends MvpBasePresenter<RtpListContract.View> implements RtpListContract.Presenter {

    public NoboPayApiCaller apiCaller;

    public RtpListPresenter(final NoboPayApiCaller apiCaller) {
        this.apiCaller = apiCaller;
    }

    @Override
    public void fetchRtpList() {
        // Does nothing if no view is attached; the view captured here is the one the response
        // handler will later update.
        ifViewAttached(true, view -> {
            apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).getIdtpTransactions(null, null), new RtpListLoadHandler(this, view));
        });

    }

    @Override
    public void processRtp(RTPProcessRequestDto requestDto) {
        // The request DTO is passed through unchanged. An accepted request comes back as a
        // transaction; any other answer goes to the reject endpoint, whose reply text reaches the
        // view as the rejection.
        ifViewAttached(true, view -> {
            if ("ACCEPTED".equals(requestDto.getResponseType())) {
                apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).respondToRtp(requestDto), new RtpTransactionHandler(this, view));
            } else {
                apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).respondToRtpForResult(requestDto), new RtpStringHandler(this, view));
            }
        });

    }
}
