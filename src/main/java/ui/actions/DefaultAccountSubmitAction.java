/*
 * Runs one of two submit requests once the presenter hands it the attached view. The kind value
 * picks the path, and the presenter and argument must be of the matching types. Each path first
 * shows the view's loading state, then sends the request through the presenter's API caller with a
 * handler bound to that presenter. Kind 0 sets the default account; any other kind uploads
 * security answers.
 */
package ui.actions;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.idtp.account.IDTPDefaultAccountContract;
import com.talbetro.valvovo.activities.idtp.account.IDTPDefaultAccountPresenter;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadContract;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadPresenter;
import com.talbetro.valvovo.activities.profile.securityQuestion.ViewResponseHandler;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CredentialApiService;
import com.talbetro.valvovo.appgatewayClient.service.IDTPService;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.UpdateAnswerDto;

import api.models.DefaultAccountDto;

public final class DefaultAccountSubmitAction implements MvpBasePresenter.ViewAction{
    /**
     * 0 selects the default account path; every other value, such as 1, selects the security
     * answer upload.
     */
    public final int kind;
    public final Object presenter;
    public final Object argument;

    public DefaultAccountSubmitAction(MvpBasePresenter presenter, Object argument, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.argument = argument;
    }

    @Override
    public final void run(Object view) {
        switch (kind) {
            case 0: {
                // Here the presenter must be an IDTPDefaultAccountPresenter and the argument a
                // DefaultAccountDto, or the casts throw.
                IDTPDefaultAccountPresenter accountPresenter = (IDTPDefaultAccountPresenter) presenter;
                DefaultAccountDto dto = (DefaultAccountDto) argument;
                IDTPDefaultAccountContract.View accountView = (IDTPDefaultAccountContract.View) view;
                accountView.showLoading();
                NoboPayApiCaller apiCaller = accountPresenter.apiCaller;
                // The callback gets both the presenter and this view, so the response can be shown
                // on the same view that showed the loading state.
                apiCaller.doApiCall(apiCaller.getApiClient(IDTPService.class).setDefaultIdtpAccount(dto),
                        new IDTPDefaultAccountPresenter.DefaultAccountCallback(accountPresenter, accountView));
                break;
            }

            default: {
                // Here the presenter must be a SecurityQuestionUploadPresenter and the argument an
                // UpdateAnswerDto, or the casts throw.
                SecurityQuestionUploadPresenter questionPresenter = (SecurityQuestionUploadPresenter) presenter;
                UpdateAnswerDto answers = (UpdateAnswerDto) argument;
                SecurityQuestionUploadContract.View questionView = (SecurityQuestionUploadContract.View) view;
                questionView.setLoading(true);
                NoboPayApiCaller apiCaller = questionPresenter.apiCaller;
                // The answers go to the credential service, and ViewResponseHandler takes the
                // presenter to deal with the result.
                apiCaller.doApiCall(apiCaller.getApiClient(CredentialApiService.class).updateSecurityAnswer(answers),
                        new ViewResponseHandler(questionPresenter));
                break;
            }

        }

    }
}
