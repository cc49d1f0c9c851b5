/*
 * Lets the user pick which IDTP default-account roles to claim and sends them through the
 * presenter, showing a progress dialog while the request runs. On success the screen closes with a
 * toast; on failure it stays open so the user can try again.
 */
package com.talbetro.valvovo.activities.idtp.account;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DefaultAccountResponse;

import java.util.ArrayList;

import api.models.DefaultAccountDto;
import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import ui.actions.PayClickListener;

/**
 * Makes this wallet the user's default IDTP account for the ticked roles: 1 = FI default debit,
 * 2 = global default credit, 3 = global default RTP (the flags of IDTPAccountRequestDto).
 */
public class IDTPDefaultAccSetupActivity extends BaseMvpActivity<IDTPDefaultAccountContract.View, IDTPDefaultAccountPresenter>
        implements IDTPDefaultAccountContract.View {

    public Toolbar toolbar;
    /**
     * Ticking these maps to codes 1, 2 and 3 in changeTypes.
     */
    public CheckBox defaultFiCheckBox, globalCreditCheckBox, globalRtpCheckBox;
    public Button confirmButton;
    public ProgressDialog progressDialog;

    @NonNull
    @Override
    public IDTPDefaultAccountPresenter createPresenter() {
        return new IDTPDefaultAccountPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtp_default_acc_setup);

        toolbar = findViewById(R.id.toolbarWhite);
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.account_manage);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new PayClickListener(this, 0));

        defaultFiCheckBox = findViewById(R.id.cb_default_fi);
        globalCreditCheckBox = findViewById(R.id.cb_global_credit);
        globalRtpCheckBox = findViewById(R.id.cb_global_rtp);
        confirmButton = findViewById(R.id.btn_confirm);
        // The DTO is built at click time, so the boxes ticked at that moment are what gets sent.
        confirmButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(android.view.View v) {
                DefaultAccountDto dto = new DefaultAccountDto();
                // The vid comes from the session's IDTP user ID, not from anything entered on this
                // screen.
                dto.vid = SessionManager.getInstance().status.getIdtpUserID();
                dto.changeTypes = new ArrayList<>();
                // Codes are added in a fixed order 1, 2, 3. For example, ticking FI and RTP sends
                // [1, 3]. With nothing ticked, an empty list is still sent.
                if (defaultFiCheckBox.isChecked()) dto.changeTypes.add(1);
                if (globalCreditCheckBox.isChecked()) dto.changeTypes.add(2);
                if (globalRtpCheckBox.isChecked()) dto.changeTypes.add(3);
                presenter.setDefaultAccount(dto);
            }
        });
    }

    @Override
    public void showLoading() {
        // The reference is kept so that dismissLoading can close this dialog later.
        progressDialog = ProgressDialog.show(this, "", getString(R.string.loading));
    }

    @Override
    public void onDefaultAccountSet(DefaultAccountResponse response) {
        dismissLoading();
        Toast.makeText(this, "Default account updated!", Toast.LENGTH_LONG).show();
        // finish returns to the screen that opened this one.
        finish();
    }

    @Override
    public void showError(ErrorModel error) {
        // The screen stays open after an error, with the boxes as they were, so the user can
        // submit again.
        dismissLoading();
        Toast.makeText(this, "Failed: " + error.getMessage(), Toast.LENGTH_LONG).show();
    }

    public void dismissLoading() {
        // The null check covers a result that arrives when showLoading never ran; the isShowing
        // check avoids dismissing twice.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
