/*
 * Drives the security-question screen through the credential API. Each request marks the view as
 * loading, calls the service through the shared NoboPayApiCaller, and leaves the reply to a
 * handler that clears loading and shows questions, answers, a save confirmation or an error.
 * Loading, fetching and updating are wrapped as actions run through Mosby's ifViewAttached(false,
 * ...). That runs them only when a view is attached and skips them quietly otherwise. Saving
 * checks the view by hand and handles its reply inline, re-reading getView() because the view can
 * detach before the call returns.
 */
package com.talbetro.valvovo.activities.profile.securityQuestion;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.appgatewayClient.service.CredentialApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.PostAnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.UpdateAnswerDto;

import java.lang.ref.WeakReference;
import java.util.List;

import app.home.listeners.MultiViewAction;

import ui.actions.DefaultAccountSubmitAction;

import securityquestion.LoadAnswersTask;

public class SecurityQuestionUploadPresenter extends MvpBasePresenter<SecurityQuestionUploadContract.View>
        implements SecurityQuestionUploadContract.Presenter {


    /**
     * Shared by every request this presenter makes; it supplies both the service client
     * (getApiClient) and the call execution (doApiCall).
     */
    public NoboPayApiCaller apiCaller;

    public SecurityQuestionUploadPresenter(NoboPayApiCaller noboPayApiCaller) {
        this.apiCaller = noboPayApiCaller;
    }

    @Override
    public void loadSecurityQuestions() {
        ifViewAttached(false, new MultiViewAction(this, 2));

    }

    @Override
    public void saveAnswers(List<PostAnswerDto> postAnswerDtoList) {

        SecurityQuestionUploadContract.View view = this.getView();
        if (view != null) {
            // Set before the call starts; both reply paths below reset it to false if a view is
            // still attached by then.
            view.setLoading(true);
            CredentialApiService service = apiCaller.getApiClient(CredentialApiService.class);
            apiCaller.doApiCall(service.postSecurityAnswers(postAnswerDtoList), new ApiResponseHandler() {
                @Override
                public void onError(ErrorModel error) {
                    SecurityQuestionUploadContract.View attachedView = SecurityQuestionUploadPresenter.this.getView();
                    if (attachedView != null) {
                        attachedView.setLoading(false);
                        attachedView.showError(error.getMessage());
                    }
                }

                @Override
                public void onSuccess(Object response) {
                    ApiResponseDto responseDto = (ApiResponseDto) response;
                    SecurityQuestionUploadContract.View attachedView = SecurityQuestionUploadPresenter.this.getView();
                    if (attachedView != null) {
                        attachedView.setLoading(false);
                        attachedView.showSaveSuccess();
                    }
                }
            });
        }

    }

    @Override
    public void fetchAnswers() {
        ifViewAttached(false, new LoadAnswersTask(this, 0));

    }

    @Override
    public void updateAnswers(UpdateAnswerDto updateAnswerDto) {
        ifViewAttached(false, new DefaultAccountSubmitAction(this, updateAnswerDto, 1));

    }
}
