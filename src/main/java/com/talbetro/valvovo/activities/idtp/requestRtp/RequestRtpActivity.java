/*
 * Collects a payee user ID and an amount, sends them to the presenter as a request-to-pay, and
 * then opens a success screen or restores the form to show an error. Both text watchers call
 * updateSubmitState, so the submit button is enabled only while both fields hold text. The amount
 * watcher trims input as it is typed. On submit, the form and action bar are hidden and a progress
 * dialog is shown. The presenter then calls onComplete and later either showSuccess or showError.
 * showError makes the hidden views visible again.
 */
package com.talbetro.valvovo.activities.idtp.requestRtp;

import com.talbetro.valvovo.api.SuccessModel;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.click.DebouncedClickListener;
import clicks.OperatorContainerClickListener;
import listeners.VidSpinnerListener;
import app.mvp.BaseMvpActivity;

import com.google.common.base.Strings;
import com.google.gson.internal.b_2;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpResponseDto;

public class RequestRtpActivity extends BaseMvpActivity implements RequestRtpContract.View,
        View.OnClickListener {
    public static final int DEFAULT_REQUEST_VALUE = 0;

    public EditText amountEditText;
    public EditText userIdEditText;
    public TextView userLabel;
    public TextView amountLabel;
    public Toolbar toolbar;
    /**
     * Holds the dialog most recently shown by onComplete or by the submit click. showError and
     * showSuccess(SuccessModel) dismiss whichever dialog it holds at that moment.
     */
    public ProgressDialog progressDialog;
    public Button btn;

    public Spinner vidSpinner;
    /**
     * Suffix appended to the typed user name on submit. onCreate sets it to vid_1, and the
     * spinner's listener is given this activity.
     */
    public String selectedVid;
    public String[] vidOptions;

    /**
     * Rechecks the submit button after every edit to the user ID field.
     */
    public final TextWatcher userIdTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateSubmitState();
        }
    };

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        // The API caller comes from the application context, so it is not tied to this activity
        // instance.
        return new RequestRtpPresenter(NoboPayApiCallerProvider.get(this.getApplicationContext()));
    }


    @Override
    public void onComplete() {
        // The presenter calls this just before it sends the request. The dialog is stored so that
        // showError or showSuccess can dismiss it.
        progressDialog = ProgressDialog.show(this, "", null);
    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_request_rtp);

        btn = findViewById(R.id.btn_request_rtp);
        userIdEditText = findViewById(R.id.edit_text_user_id);
        amountEditText = findViewById(R.id.edit_text_amount);
        userLabel = findViewById(R.id.tvUser);
        amountLabel = findViewById(R.id.tvAmount);

        userIdEditText.addTextChangedListener(userIdTextWatcher);

        amountEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // At most two digits after the decimal point, at most 8 characters without one
                if (s.toString().contains(".")) {
                    int len = s.toString().length();
                    // The loop does not break, so n ends as the index of the last '.' in the text.
                    int n = -1;
                    for (int i = 0; i < len; i++) {
                        if (s.charAt(i) == '.') {
                            n = i;
                        }
                    }

                    // Trims when more than two characters follow the point. For "12.345", len is 6
                    // and n is 2, so 5 < 6 and the last character goes, leaving "12.34". Only the
                    // final character is removed. Editing s inside afterTextChanged makes the
                    // watcher run again on the shorter text.
                    if (n + 2 + 1 < len) {
                        s.replace(s.length() - 1, s.length(), "");
                    }
                } else if (s.length() > 8) {
                    s.replace(s.length() - 1, s.length(), "");
                }
                updateSubmitState();
            }
        });

        vidSpinner = findViewById(R.id.vidSpinner);
        vidOptions = new String[]{getResources().getString(R.string.vid_1), getResources().getString(R.string.vid_2)};
        selectedVid = getResources().getString(R.string.vid_1);

        // Both fields start empty, so this leaves the button disabled until the user types.
        updateSubmitState();

        btn.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                try {

                    progressDialog = ProgressDialog.show(RequestRtpActivity.this, "",
                            "Redirecting...");

                    // Hides the form while the request runs. showError makes these views visible
                    // again.
                    userIdEditText.setVisibility(View.GONE);
                    amountEditText.setVisibility(View.GONE);
                    userLabel.setVisibility(View.GONE);
                    amountLabel.setVisibility(View.GONE);
                    btn.setVisibility(View.GONE);

                    if (getSupportActionBar() != null) {
                        getSupportActionBar().hide();
                    }

                    String userId = userIdEditText.getText().toString();

                    IDTPRtpRequestDto request = new IDTPRtpRequestDto();
                    // parseDouble throws for text such as "." or an empty string. The catch below
                    // turns that into an alert.
                    request.setAmount(Double.parseDouble(amountEditText.getText().toString()));

                    String userName = "";
                    // If the ID contains either option string, only the text before the first '@'
                    // is kept. An ID without '@' stays whole because split returns it as parts[0].
                    // For example, "name@suffix" becomes "name" followed by selectedVid.
                    if (userId.contains(getResources().getString(R.string.vid_1)) || userId
                            .contains(getResources().getString(R.string.vid_2))) {
                        String[] parts = userId.split("@");
                        userName = parts[0];
                    } else {
                        userName = userId;
                    }
                    userName = userName + selectedVid;

                    request.setIdtpUserName(userName);
                    request.setDeviceID("NA");
                    request.setIdtpIdentifier("NA");

                    // The presenter call below sends the built request. It reports back through
                    // onComplete, then showSuccess or showError.
                    String requestId = b_2.g(RequestRtpActivity.this);

                    request.setRequestID(requestId);

                    ((RequestRtpContract.Presenter) presenter).submitRequest(request);
                } catch (Exception ex) {
                    // Any exception thrown while building or submitting the request is shown as an
                    // alert with its message.
                    DialogHelper.showSimpleAlertDialog(RequestRtpActivity.this, "ERROR!", ex.getMessage());
                }
            }
        });

        this.toolbar = findViewById(R.id.toolbarWhite);
        final TextView tittle = findViewById(R.id.tvToolbar);
        tittle.setText(getResources().getString(R.string.binimoy_request_money));
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first, or getSupportActionBar would have no toolbar to
        // return.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new OperatorContainerClickListener(this, 0));

        // The spinner lists the same two option strings that the submit handler checks the user ID
        // against.
        vidSpinner.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item,
                vidOptions));
        vidSpinner.setOnItemSelectedListener(new VidSpinnerListener(this));
    }

    @Override
    public void showError(ErrorModel errorModel) {

        // Guards against there being no dialog yet, or one that is already closed.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        userIdEditText.setVisibility(View.VISIBLE);
        amountEditText.setVisibility(View.VISIBLE);
        userLabel.setVisibility(View.VISIBLE);
        amountLabel.setVisibility(View.VISIBLE);
        btn.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().show();
        }

        DialogHelper.showSimpleAlertDialog(this, "ERROR!", errorModel.getMessage());
    }

    @Override
    public void showSuccess(IDTPRtpResponseDto response) {
        // The response travels under the "data" key, which RtpRequestSuccessActivity reads back
        // with getSerializableExtra. finish() removes this form, so Back does not return to its
        // hidden views.
        Intent intent = new Intent(this, RtpRequestSuccessActivity.class);
        intent.putExtra("data", response);
        startActivity(intent);
        finish();
    }

    /**
     * Enables submit only when both fields are non-empty. An amount like "." still counts as
     * present here; the parse on submit rejects it. This is called from both watchers and from
     * onCreate.
     */
    public final void updateSubmitState() {
        boolean userIdNotEmpty = !Strings.isNullOrEmpty(userIdEditText.getText().toString());
        boolean amountIsValid = !Strings.isNullOrEmpty(amountEditText.getText().toString());

        // The parsed value is never used, and input that is not a number is ignored here; it
        // makes no difference to the button state.
        if (this.amountEditText != null && this.amountEditText.length() > 0) {
            try {
                double amount = Double.parseDouble(this.amountEditText.getText().toString());
            } catch (NumberFormatException ignored) {
            }
        }

        btn.setEnabled(userIdNotEmpty && amountIsValid);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showSuccess(SuccessModel model) {
        // This overload only dismisses the progress dialog. Navigation happens in the
        // IDTPRtpResponseDto overload.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
