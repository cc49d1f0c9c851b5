/*
 * Shows the result of a request-to-pay passed in by the request screen. It displays the amount,
 * the remote VID and the reference ID. A "Binimoy Ref ID" line appears only when a reference ID
 * exists. Done and toolbar navigation are handled by separate listener classes.
 */
package com.talbetro.valvovo.activities.idtp.requestRtp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import listeners.SuccessDoneListener;
import listeners.SuccessToolbarNavListener;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPRtpResponseDto;

public class RtpRequestSuccessActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;

    public TextView amountView;
    public TextView toAccountView;
    public TextView txnIdView;
    public TextView externalDataView;
    public IDTPRtpResponseDto responseDto;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtp_request_success);

        // The "data" key must match the one RequestRtpActivity uses in showSuccess.
        responseDto = (IDTPRtpResponseDto) getIntent().getSerializableExtra("data");

        amountView = findViewById(R.id.tvAmount);
        toAccountView = findViewById(R.id.tvTo_ac);
        txnIdView = findViewById(R.id.tvTxnID);
        externalDataView = findViewById(R.id.tvExternalData);

        amountView.setText(String.valueOf(responseDto.getAmount()));
        toAccountView.setText(responseDto.getRemoteVID());
        txnIdView.setText(responseDto.getReferenceID());
        // With no reference ID, the extra line is hidden instead of showing the prefix alone.
        if (responseDto.getReferenceID() != null) {
            externalDataView.setText("Binimoy Ref ID " + responseDto.getReferenceID());
        }
        else {
            externalDataView.setVisibility(View.GONE);
        }



        findViewById(R.id.btnDone).setOnClickListener(new SuccessDoneListener(this));

        this.toolbar = findViewById(R.id.toolbarWhite);
        final TextView tittle = findViewById(R.id.tvToolbar);
        tittle.setText("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new SuccessToolbarNavListener(this));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
