/*
 * View action for the transaction history presenter that tells the view loading is complete and
 * then requests the transaction list, handing the response to an RtpListHandler bound to the same
 * presenter and view.
 */
package app.valvovo.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryContract;
import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryPresenter;
import com.talbetro.valvovo.activities.idtp.transactionHistory.RtpListHandler;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;

import retrofit2.Call;

public final class HistoryLoadAction implements MvpBasePresenter.ViewAction {

    public final IdtpTransactionHistoryPresenter presenter;

    public HistoryLoadAction(IdtpTransactionHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run(Object view) {
        {
            IdtpTransactionHistoryPresenter presenter = this.presenter;

            IdtpTransactionHistoryContract.View v = (IdtpTransactionHistoryContract.View) view;

            v.onComplete();
            // Both filter arguments are null here, and the Retrofit call is only built at this
            // point; doApiCall with the handler carries out the request.
            Call call = presenter.apiCaller.getApiClient(IDTPService.class).getIdtpTransactions(null, null);
            presenter.apiCaller.doApiCall(call, new RtpListHandler(presenter, v));
        }
    }
}
