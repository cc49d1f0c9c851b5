/*
 * Wraps one MFS verification request so the presenter can run it against its view. When run, it
 * shows the view's progress indicator, then sends the request through the presenter's apiCaller. A
 * DeviceRegisterResponseHandler built from the same presenter and view handles the response.
 */
package registration.mobilebanking;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountContract;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountPresenter;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountPresenter.DeviceRegisterResponseHandler;
import com.talbetro.valvovo.appgatewayClient.service.UserDeviceApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.account.MfsVerifyRequestDto;

/** The MFS verify request as a presenter view-action; the view shows its progress first. */
public final class VerifyMfsAction implements MvpBasePresenter.ViewAction {

    public final LinkMobileBankAccountPresenter owner;
    public final MfsVerifyRequestDto request;

    public VerifyMfsAction(LinkMobileBankAccountPresenter owner, MfsVerifyRequestDto request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run(Object view) {
        LinkMobileBankAccountPresenter presenter = owner;
        MfsVerifyRequestDto dto = request;
        // The view is cast to the contract's View, so whatever is passed in must implement
        // LinkMobileBankAccountContract.View.
        LinkMobileBankAccountContract.View v = (LinkMobileBankAccountContract.View) view;
        // Progress is shown before the call is issued, so it is visible for the whole request.
        v.showProgress();
        presenter.apiCaller.doApiCall(presenter.apiCaller
                .getApiClient(UserDeviceApiService.class, true)
                .verifyMfsAccount(dto), new DeviceRegisterResponseHandler(presenter, v));
    }
}
