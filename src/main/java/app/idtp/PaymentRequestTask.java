package app.idtp;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.idtp.payment.IDTPPaymentContract;
import com.talbetro.valvovo.activities.idtp.payment.IDTPPaymentPresenter;
import com.talbetro.valvovo.activities.idtp.payment.ResponseHandler2;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPTransactionRequestDto;

/**
 * Presenter action of the IDTP payment screen: tells the view the request starts, posts the
 * payment (transaction/idtp/payment) and hands the reply to ResponseHandler2.
 */
public final class PaymentRequestTask implements MvpBasePresenter.ViewAction<IDTPPaymentContract.View> {

    public final IDTPPaymentPresenter presenter;
    public final IDTPTransactionRequestDto request;

    /**
     * The request is posted exactly as given; kind is not kept.
     */
    public PaymentRequestTask(IDTPPaymentPresenter presenter, IDTPTransactionRequestDto request, int kind) {
        this.presenter = presenter;
        this.request = request;
    }

    @Override
    public void run(IDTPPaymentContract.View view) {
        // The view hears of the start before the request goes out.
        view.onComplete();
        // ResponseHandler2 gets both the presenter and this view, so the reply reaches that view.
        presenter.apiCaller.doApiCall(presenter.apiCaller.getApiClient(IDTPService.class).payIdtp(request),
                new ResponseHandler2(presenter, view));
    }
}
