/*
 * Starts the load of stored security answers when the presenter runs it against its attached view.
 * It turns on the view's loading state, then sends the credential service's getSecurityAnswers
 * call through the presenter's API caller, with a ListUpdateHandler for that presenter as the
 * result handler.
 */
package securityquestion;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.securityQuestion.ListUpdateHandler;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadContract;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadPresenter;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CredentialApiService;

public final class LoadAnswersTask implements MvpBasePresenter.ViewAction {

    public final Object presenter;

    public LoadAnswersTask(Object presenter, int kind) {
        this.presenter = presenter;
    }

    @Override
    public final void run(Object view) {


        // The stored presenter must be a SecurityQuestionUploadPresenter and the view a
        // SecurityQuestionUploadContract.View, or these casts throw ClassCastException.
        SecurityQuestionUploadPresenter currentPresenter = (SecurityQuestionUploadPresenter) presenter;
        SecurityQuestionUploadContract.View currentView = (SecurityQuestionUploadContract.View) view;
        // Loading is shown before the request leaves; the handler receives whatever comes back.
        currentView.setLoading(true);
        NoboPayApiCaller apiCaller = currentPresenter.apiCaller;
        apiCaller.doApiCall(apiCaller.getApiClient(CredentialApiService.class).getSecurityAnswers(),
                new ListUpdateHandler(currentPresenter));

    }

}
