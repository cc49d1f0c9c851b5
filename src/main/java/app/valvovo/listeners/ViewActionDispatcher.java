/*
 * View action that does one of two jobs, picked by the kind given at construction, and each job
 * expects a matching presenter, payload and view type. Kind 0 sends a processed request-to-pay
 * response and routes the result to a handler chosen by the response type. Any other kind looks up
 * a routing number in the add-bank-account presenter's cache, keyed by the string payload, and
 * passes it to the view.
 */
package app.valvovo.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryContract;
import com.talbetro.valvovo.activities.idtp.transactionHistory.IdtpTransactionHistoryPresenter;
import com.talbetro.valvovo.activities.idtp.transactionHistory.RtpRejectHandler;
import com.talbetro.valvovo.activities.idtp.transactionHistory.TransactionDetailsHandler;
import com.talbetro.valvovo.activities.profile.addAccount.AddBankAccountContract;
import com.talbetro.valvovo.activities.profile.addAccount.AddBankAccountPresenter;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;

import retrofit2.Call;

public final class ViewActionDispatcher implements MvpBasePresenter.ViewAction {

    public final int kind;
    public final Object presenter;
    public final Object payload;

    public ViewActionDispatcher(MvpBasePresenter b, Object obj, int i) {
        kind = i;
        presenter = b;
        payload = obj;
    }

    @Override
    public final void run(Object view) {
        switch (kind) {
            case 0: {
                IdtpTransactionHistoryPresenter presenter = (IdtpTransactionHistoryPresenter) this.presenter;
                RTPProcessRequestDto prep = (RTPProcessRequestDto) payload;
                IdtpTransactionHistoryContract.View v = (IdtpTransactionHistoryContract.View) view;

                {
                    v.onComplete();
                    final Call call;
                    // Only the exact string ACCEPTED, as RtpConfirmListener sets it, goes to
                    // respondToRtp with a TransactionDetailsHandler; REJECTED or any other value
                    // goes to respondToRtpForResult with an RtpRejectHandler, and a null response
                    // type throws NullPointerException.
                    if (prep.getResponseType().equals("ACCEPTED")) {
                        call = presenter.apiCaller.getApiClient(IDTPService.class).respondToRtp(prep);
                        presenter.apiCaller.doApiCall(call, new TransactionDetailsHandler(presenter, v));
                    } else {
                        call = presenter.apiCaller.getApiClient(IDTPService.class).respondToRtpForResult(prep);
                        presenter.apiCaller.doApiCall(call, new RtpRejectHandler(presenter, v));
                    }
                }
                break;
            }
            default: {
                // For this branch the presenter must be an AddBankAccountPresenter and the payload
                // a String, or the casts throw ClassCastException.
                AddBankAccountPresenter presenter1 = (AddBankAccountPresenter) this.presenter;
                String str = (String) payload;
                AddBankAccountContract.View sl = (AddBankAccountContract.View) view;
                // The cached value for this key is passed to the view unchanged.
                sl.setRoutingNumber(presenter1.cache.get(str));
                break;
            }
        }
    }
}
