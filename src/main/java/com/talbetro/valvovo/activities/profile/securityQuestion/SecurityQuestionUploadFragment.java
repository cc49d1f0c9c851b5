/*
 * Shows two question spinners with an answer field under each and checks each answer's trimmed
 * length against its question's minimum. onViewCreated asks the presenter for the questions, and
 * in profile mode for the stored answers as well. The two selected indexes are kept apart by the
 * spinner listeners, and buildAnswers turns them into two answers in a fixed order. Results go to
 * the host activity through three listener interfaces set in onAttach. The FLAG argument switches
 * the layout between setup mode and profile update mode.
 */
package com.talbetro.valvovo.activities.profile.securityQuestion;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.AddressInputFilter;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.AnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.PostAnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.SecurityQuestionDto;

import app.ui.listeners.BackClickListener;
import securityquestion.NextClickListener;
import securityquestion.PreviousClickListener;

import java.util.ArrayList;
import java.util.List;

public class SecurityQuestionUploadFragment extends BaseFragment implements SecurityQuestionUploadContract.View{
    /**
     * The defaults select questions 0 and 1, so the two spinners start on different questions.
     */
    private static final int DEFAULT_INDEX = 0;

    public Context context;
    public List<SecurityQuestionDto> questions;
    public AppCompatSpinner questionOneSpinner, questionTwoSpinner;
    public Button nextButton;
    public EditText answerOneField, answerTwoField;
    /**
     * Positions in questions, shared by both spinners; the listeners never let the two be equal.
     */
    public int selectedIndex1 = DEFAULT_INDEX;
    public int selectedIndex2 = DEFAULT_INDEX + 1;
    public boolean questionsLoaded = false;
    public UploadListener uploadListener;
    public ReadListener readListener;
    public UpdateListener updateListener;
    public LoadingDialog loadingDialog;
    public boolean inputsLocked = false;
    public View rootView;
    /**
     * Stays empty unless the FLAG argument is set; the profile string turns on update mode.
     */
    public String flag = "";
    @Override
    public MvpPresenter createPresenter() {
        // The presenter is built around the API caller for this context.
        return new SecurityQuestionUploadPresenter(NoboPayApiCallerProvider.get(requireContext()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_security_question, container, false);
        context = requireContext();
        rootView = view.findViewById(R.id.laySec);
        loadingDialog = new LoadingDialog(context);
        // getArguments() returns null when no arguments were set; the exception is caught and flag
        // stays empty, so the default layout is kept.
        try {
            flag = getArguments().getString("FLAG", "");
        } catch (Exception e) {
            System.out.println(e);
        }
        answerOneField = view.findViewById(R.id.etAns1);
        answerTwoField = view.findViewById(R.id.etAns2);
        questionTwoSpinner = view.findViewById(R.id.spinnerQ2);
        questionOneSpinner = view.findViewById(R.id.spinnerQ1);
        nextButton = view.findViewById(R.id.btnNext);

        answerOneField.setFilters(new InputFilter[]{new AddressInputFilter()});
        answerTwoField.setFilters(new InputFilter[]{new AddressInputFilter()});

        // Both click listeners get this fragment, so they can reach its validation and
        // buildAnswers.
        view.findViewById(R.id.btnNext).setOnClickListener(new NextClickListener(this));
        view.findViewById(R.id.btnPrevious).setOnClickListener(new PreviousClickListener(this));
        // Profile mode hides the title and the Previous button and relabels Next as update; the
        // local nextButton is the same view as the field.
        if (flag.contentEquals(getString(R.string.profile))){
            view.findViewById(R.id.tv_title).setVisibility(View.GONE);
            Button nextButton=view.findViewById(R.id.btnNext);
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setText(getString(R.string.update));
            view.findViewById(R.id.btnPrevious).setVisibility(View.GONE);
          }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((SecurityQuestionUploadContract.Presenter) presenter).loadSecurityQuestions();
        if (flag.contentEquals(getString(R.string.profile))) {
            ((SecurityQuestionUploadContract.Presenter) presenter).fetchAnswers();
       }
    }

    @Override
    public void showQuestions(List<SecurityQuestionDto> securityQuestions) {
        questionsLoaded = true;
        questions = securityQuestions;
        List<String> questionTexts = new ArrayList<>();
        for (SecurityQuestionDto question : securityQuestions) {
            questionTexts.add(question.getQuestionText());
        }

        ArrayAdapter<String> adapter1 = new ArrayAdapter<>(context, R.layout.spinner_view_multi_line, questionTexts);
        questionOneSpinner.setAdapter(adapter1);
        questionOneSpinner.setSelection(selectedIndex1);

        ArrayAdapter<String> adapter2 = new ArrayAdapter<>(context, R.layout.spinner_view_multi_line, questionTexts);
        questionTwoSpinner.setAdapter(adapter2);
        questionTwoSpinner.setSelection(selectedIndex2);

        questionOneSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                // Picking the question already chosen in the other spinner puts the old selection
                // back and shows a snackbar. Any other pick is recorded and the answer is cleared,
                // since it belonged to the old question.
                if (selectedPosition == selectedIndex2) {
                    questionOneSpinner.setSelection(selectedIndex1);
                    SnackbarHelper.showSnackBar(getActivity(), rootView, getResources().getString(R.string.select_different_question), 1);
                } else {
                    selectedIndex1 = selectedPosition;
                    answerOneField.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        questionTwoSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int selectedPosition, long l) {
                // Same rule as for spinner one, with the roles swapped.
                if (selectedPosition == selectedIndex1) {
                    questionTwoSpinner.setSelection(selectedIndex2);
                    SnackbarHelper.showSnackBar(getActivity(), rootView, getResources().getString(R.string.select_different_question), 1);
                } else {
                    selectedIndex2 = selectedPosition;
                    answerTwoField.setText("");
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    @Override
    public void showAnswers(List<AnswerDto> answers) {
        // The activity gets the stored answers first. With two or more answers, Next is rewired to
        // BackClickListener; otherwise it is relabeled save.
        readListener.onAnswersLoaded(answers);
        if (answers.size() >= 2) {
            nextButton.setOnClickListener(new BackClickListener(this, 1));
        }
        else {
            nextButton.setText(getString(R.string.save));
        }
    }

    @Override
    public void showSaveSuccess() {
        // Relays a saved update to the host through onUpdateSuccess.
        updateListener.onUpdateSuccess();
    }

    @Override
    public void disableInputs() {
        // Locks all four inputs and records that in inputsLocked, then tells the host the upload
        // succeeded; the profile activity then goes back.
        questionOneSpinner.setEnabled(false);
        questionTwoSpinner.setEnabled(false);
        answerOneField.setEnabled(false);
        answerTwoField.setEnabled(false);
        inputsLocked = true;
        uploadListener.onUploadSuccess();
    }

    @Override
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            loadingDialog.show();
        } else {
            // Dismisses only a dialog that is showing, so a second false is harmless.
            if (loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    @Override
    public void showError(String message) {
        SnackbarHelper.showSnackBar(getActivity(), rootView, message, 1);
    }

    /**
     * Both fields are checked so that both errors can show at once. Example: with a minimum of 3,
     * " ab " trims to "ab", length 2, which sets an error and returns false. Needs questions to be
     * loaded.
     */
    public final boolean validateAnswers() {
        boolean isValid = true;

        if (answerOneField.getText().toString().trim().length() < getMinAnswerLength(selectedIndex1)) {
            isValid = false;
            answerOneField.setError(getMinLengthError(getMinAnswerLength(selectedIndex1)));
        }

        if (answerTwoField.getText().toString().trim().length() < getMinAnswerLength(selectedIndex2)) {
            isValid = false;
            answerTwoField.setError(getMinLengthError(getMinAnswerLength(selectedIndex2)));
        }
        Log.d("lllll", selectedIndex1 +" "+selectedIndex2+" "+ getQuestionId(selectedIndex1) + " " + questions.get(selectedIndex1).getQuestionText());
        return isValid;
    }

    public final String getMinLengthError(int minLength) {
        // minLength + "" turns the number into a string for the format argument.
        return getResources().getString(R.string.minimum_length_error, minLength + "");
    }

    public final int getMinAnswerLength(int index) {
        // Reads the minimum answer length from the question at that spinner position.
        return questions.get(index).getAnswerMinLength();
    }

    public final int getQuestionId(int index) {
        return questions.get(index).getId();
    }

    /**
     * Spinner one's answer is always first and spinner two's second; the profile activity pairs
     * index i with stored answer i.
     */
    public final List<PostAnswerDto> buildAnswers() {
        List<PostAnswerDto> answers = new ArrayList<>();
        PostAnswerDto answer = new PostAnswerDto();
        answer.setAnswerText(answerOneField.getText().toString().trim());
        answer.setQuestionId(getQuestionId(selectedIndex1));
        answers.add(answer);
        answer = new PostAnswerDto();
        answer.setAnswerText(answerTwoField.getText().toString().trim());
        answer.setQuestionId(getQuestionId(selectedIndex2));
        answers.add(answer);

        return answers;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host must implement UploadListener, or this cast throws; ReadListener and
        // UpdateListener are set only if the host implements them.
        uploadListener = (UploadListener) context;
        if (context instanceof ReadListener) {
            readListener = (ReadListener) context;
        }
        if (context instanceof UpdateListener) {
            updateListener = (UpdateListener) context;
        }
      }

    /**
     * Reports the start and end of saving answers.
     */
    public interface UploadListener {
        void onUploadStarted();
        void onUploadSuccess();
    }

    /**
     * Receives the stored answers fetched in profile mode.
     */
    public interface ReadListener{
        void onAnswersLoaded(List<AnswerDto> answerDto);}

    /**
     * Receives answers ready to be sent, and word that an update was saved.
     */
    public interface UpdateListener{
        void onAnswersPrepared(List<PostAnswerDto> answerDto);
        void onUpdateSuccess();
    }
}
