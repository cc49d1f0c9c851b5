/*
 * Lets the user change their two stored security answers from the profile screen. onCreate hosts
 * SecurityQuestionUploadFragment in profile mode, and the fragment hands the stored answers back
 * through onAnswersLoaded. When onAnswersPrepared receives new answers, it hides the question
 * fragment under an AuthFragment and pairs each new answer with a stored answer id in
 * updateAnswer. onPinSubmitted or onFingerprintAuthenticated then adds the credential, brings the
 * question fragment back and sends updateAnswer through that fragment's presenter. Success
 * callbacks show a toast and go back.
 */
package com.talbetro.valvovo.activities.profile.securityQuestion;

import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.auth.AuthContract;
import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.AnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.PostAnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.PutAnswerDto;
import com.talbetro.valvovo.nobopayDataModel.dto.credential.UpdateAnswerDto;

import app.prefs.UserSession;
import securityquestion.BackClickListener;

import java.security.Signature;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.List;

public class ProfileSecurityQuestionActivity extends AppCompatActivity
        implements SecurityQuestionUploadFragment.UploadListener, SecurityQuestionUploadFragment.ReadListener, SecurityQuestionUploadFragment.UpdateListener, AuthContract.AuthListener {
    /**
     * Start index for both loops here.
     */
    private static final int DEFAULT_VALUE=0;
    public Toolbar toolbar;
    public SecurityQuestionUploadFragment questionFragment;
    public AuthFragment authFragment;
    /**
     * Filled in two steps: onAnswersPrepared sets its answers, then the PIN or fingerprint
     * callback sets the credential and fpAuth.
     */
    public UpdateAnswerDto updateAnswer;
    /**
     * Stored answers from onAnswersLoaded; their ids are reused when the new answers are sent.
     */
    public List<AnswerDto> answers;
    public List<PutAnswerDto> putAnswers;

    @Override
    public void onUploadStarted() {
        Toast.makeText(this, getResources().getString(R.string.wait), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onUploadSuccess() {
        Toast.makeText(this, getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
        // The fragment calls this after it locks its inputs, so the screen closes once the upload
        // is done.
        onBackPressed();
    }

    @Override
    public void onUpdateSuccess() {
        onBackPressed();
        Toast.makeText(this, getString(R.string.updated_successfully), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onAnswersPrepared(List<PostAnswerDto> answerDto) {
        // The question fragment is hidden, not removed, so the auth callbacks can still reach its
        // presenter.
        Bundle infoDataBundle = new Bundle();
        infoDataBundle.putString("FLAG", getString(R.string.security_question));
        authFragment = new AuthFragment();
        authFragment.setArguments(infoDataBundle);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragmentPin, authFragment);
        fragmentTransaction.hide(questionFragment);
        fragmentTransaction.commit();
        // Pair the new answers with the ids of the answers already stored
        putAnswers = new ArrayList<>();
        // Runs exactly twice and needs at least two entries in both lists. Example: stored ids 11
        // and 12 with new answers (question 3, "x") and (question 5, "y") give (11, 3, "x") and
        // (12, 5, "y").
        for (int i = DEFAULT_VALUE; i < 2; i++) {
            PostAnswerDto postAnswer = answerDto.get(i);
            PutAnswerDto putAnswer = new PutAnswerDto();
            AnswerDto answer = answers.get(i);
            putAnswer.setAnswerId(answer.getAnswerId());
            putAnswer.setAnswerText(postAnswer.getAnswerText());
            putAnswer.setQuestionId(postAnswer.getQuestionId());
            putAnswers.add(putAnswer);
        }
        updateAnswer.setAnswers(putAnswers);
    }

    @Override
    public void onFingerprintAuthenticated(Signature signature) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Swaps the auth screen back out for the question fragment before that fragment's
        // presenter is used below.
        fragmentTransaction.remove(authFragment);
        fragmentTransaction.show(questionFragment);
        fragmentTransaction.commit();
        ArrayList<Integer> ids = new ArrayList<>();
        // Ids are collected in the same order as putAnswers, and the signed credential is built
        // over them.
        for (int i = DEFAULT_VALUE; i < putAnswers.size(); i++) {
            ids.add(putAnswers.get(i).getAnswerId());
        }

        // The credential is built from the fingerprint signature over the answer ids
        try {
            // A SignatureException is only printed; the steps below still run.
            updateAnswer.setCredential(FingerprintCredential.forAnswers(signature, UserSession.getInstance(getApplicationContext()).userWallet,ids));
        } catch (SignatureException e) {e.printStackTrace();}
        updateAnswer.setFpAuth(true);
        // The update is sent only if onAnswersPrepared produced at least one answer.
        if (!updateAnswer.getAnswers().isEmpty()) {
            ((SecurityQuestionUploadContract.Presenter) questionFragment.getPresenter()).updateAnswers(updateAnswer);
        }
    }

    @Override
    public void onPinSubmitted(String pin) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.remove(authFragment);
        fragmentTransaction.show(questionFragment);
        fragmentTransaction.commit();
        // The PIN path sends the PIN itself as the credential and marks the request as not
        // fingerprint-based.
        updateAnswer.setCredential(pin);
        updateAnswer.setFpAuth(false);
        if (!updateAnswer.getAnswers().isEmpty()) {
            System.out.println(updateAnswer.getAnswers().size());
            ((SecurityQuestionUploadContract.Presenter) questionFragment.getPresenter()).updateAnswers(updateAnswer);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_security_question);
        toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        TextView textView = findViewById(R.id.tvToolbar);
        textView.setText(getString(R.string.security_question));

        Bundle infoDataBundle = new Bundle();
        infoDataBundle.putString("FLAG", getString(R.string.profile));
        // After recreation the FragmentManager has already restored the fragment in R.id.fragment,
        // so it is reused rather than added a second time.
        questionFragment = savedInstanceState == null ? null
                : (SecurityQuestionUploadFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (questionFragment == null) {
            questionFragment = new SecurityQuestionUploadFragment();
            questionFragment.setArguments(infoDataBundle);
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment, questionFragment);
            fragmentTransaction.commit();
        }
        Handler handler = new Handler();

        // Both start empty on every create and are filled only by the callbacks above.
        updateAnswer = new UpdateAnswerDto();
        putAnswers = new ArrayList<>();
    }

    @Override
    public void onAnswersLoaded(List<AnswerDto> answerDto) {
        // An empty list is ignored, so any answers stored earlier are kept.
        if (answerDto.isEmpty()) return;
        answers=answerDto;
    }
}
