/*
 * Defines the MVP contract between the security-question screen and its presenter. The presenter
 * loads questions, fetches stored answers, and saves or updates answers; the view shows the
 * results, loading state and errors.
 */
package com.talbetro.valvovo.activities.profile.securityQuestion;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.hannesdorfmann.mosby3.mvp.MvpView;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.AnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.PostAnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.SecurityQuestionDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.UpdateAnswerDto;

import java.util.List;

public interface SecurityQuestionUploadContract
{
    /**
     * Callbacks the presenter drives on the screen.
     */
    interface View extends MvpView
    {
        void showQuestions(List<SecurityQuestionDto> questions);
        void showAnswers(List<AnswerDto> answers);
        void showSaveSuccess();
        void disableInputs();
        void setLoading(boolean loading);
        void showError(String message);
    }

    /**
     * Requests the screen makes; updateAnswers carries both the answers and a credential.
     */
    interface Presenter extends MvpPresenter<View>
    {
        void loadSecurityQuestions();
        void saveAnswers(List<PostAnswerDto> answers);
        void fetchAnswers();
        void updateAnswers(UpdateAnswerDto answerDto);
    }
}
