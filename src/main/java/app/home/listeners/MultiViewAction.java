/*
 * One presenter view action that does one of three jobs, chosen by kind; each job reads target and
 * view as different types. Kind 0 hands a list to HomeListHandler for the home view. Kind 1 hands
 * a list to TransactionHistoryPresenter.deliverStatement for the history view. Any other kind
 * takes a SecurityQuestionUploadPresenter as the target, turns on loading in its view and requests
 * the security question list through that presenter's api caller.
 */
package app.home.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.home.HomeContract;
import com.talbetro.valvovo.activities.home.HomeListHandler;
import com.talbetro.valvovo.activities.profile.securityQuestion.ListDisplayHandler;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadContract;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadPresenter;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryPresenter;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryContract;
import com.talbetro.valvovo.appgatewayClient.service.CredentialApiService;

import java.util.List;

public final class MultiViewAction implements MvpBasePresenter.ViewAction {

    public final int kind;
    /**
     * Untyped payload: a List for kinds 0 and 1, and the presenter itself for any other kind; if
     * it does not match kind, run throws ClassCastException.
     */
    public final Object target;

    public MultiViewAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void run(Object view) {
        switch (kind) {
            case 0: {
                List items = (List) target;
                HomeContract.View v = (HomeContract.View) view;
                HomeListHandler.showList(items, v);
                return;
            }
            case 1: {
                List t = (List) target;
                TransactionHistoryContract.View v = (TransactionHistoryContract.View) view;
                TransactionHistoryPresenter.deliverStatement(t, v);
                return;
            }
            default: {
                SecurityQuestionUploadPresenter sender = (SecurityQuestionUploadPresenter) target;
                SecurityQuestionUploadContract.View receiver = (SecurityQuestionUploadContract.View) view;
                // Loading is switched on before the request starts, and the ListDisplayHandler
                // built from the same presenter receives the result.
                receiver.setLoading(true);
                //api call for security question list
                sender.apiCaller.doApiCall(
                        sender.apiCaller.getApiClient(CredentialApiService.class).getSecurityQuestions(),
                        new ListDisplayHandler(sender)
                );
            }
        }
    }
}
