/*
 * Lists request-to-pay entries fetched by the presenter as soon as the screen is created. Only one
 * request type is shown at a time, chosen by showRequests. When processing an entry, the IDTP SDK
 * is opened with request code 101. Its result fills the security info into pendingRequest, which
 * is then sent to the presenter. Progress is shown through onComplete. Every result path, whether
 * list, details, rejection or error, calls hideProgress first.
 */
package com.talbetro.valvovo.activities.idtp.rtpList;

import com.talbetro.valvovo.api.SuccessModel;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.transaction.mapping.TransactionDetailsMapper;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;
import app.rtp.ui.BackPressClickListener;
import app.rtp.ui.RtpItemClickListener;
import app.rtp.ui.RtpListAdapter;
import app.rtp.ui.ShowTabClickListener;
import app.rtp.ui.TabOrBackClickListener;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;
import com.talbetro.valvovo.services.IDTPClientSdkService;

import java.util.ArrayList;
import java.util.List;

public class RtpListActivity extends BaseMvpActivity implements RtpListContract.View {

    public static final int DEFAULT_VALUE = 0;
    /**
     * false keeps PROCESS_RTP entries and makes rows clickable. true keeps REQUEST_RTP entries
     * with no click handling.
     */
    public boolean showRequests = false;
    public Toolbar toolbar;
    public Button requestButton;
    public Button receiveButton;
    public Context context;
    public ProgressDialog progressDialog;

    /**
     * Must be set before the SDK result arrives. A code-101 success with this still null shows the
     * missing-info message instead of processing.
     */
    public RTPProcessRequestDto pendingRequest;

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new RtpListPresenter(NoboPayApiCallerProvider.get(this.getApplicationContext()));
    }

    @Override
    public void onComplete() {
        progressDialog = ProgressDialog.show(this, "", "processing...");
    }

    //Lifecycle
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String errorMessage = null;
        if (resultCode == RESULT_OK) {
            // A successful result with any other code, with no data, or with no pending request,
            // shows the missing-info message.
            if (requestCode == 101 && data != null && pendingRequest != null) {

                // The SDK's security info is copied into the pending request, and the PIN is sent
                // as the literal "NA".
                String idtpSecurityInfo = data.getStringExtra("SecurityInfo");

                pendingRequest.setIdtpSecurityInfo(idtpSecurityInfo);
                pendingRequest.setIdtpPIN("NA");

                ((RtpListContract.Presenter) presenter).processRtp(pendingRequest);
                return;
            } else {
                errorMessage = "SecurityInfo missing.";
            }
        } else if (resultCode == RESULT_CANCELED) {
            // A cancel from the SDK shows its own ErrorMessage extra. A cancel with any other
            // code, or with no data, shows the generic message.
            if (requestCode == 101 && data != null) {
                errorMessage = data.getStringExtra("ErrorMessage");
            } else {
                errorMessage = "There is something wrong.";
            }
        } else {
            // Result codes other than OK or CANCELED are ignored and no toast is shown.
            return;
        }

        Toast.makeText(RtpListActivity.this, errorMessage, Toast.LENGTH_LONG).show();
    }

    public void loadRtpList() {
        ((RtpListContract.Presenter) presenter).fetchRtpList();
    }

    public void startIdtpSdk(String userName, double amount) {

        Intent intent = IDTPClientSdkService.createTransactionIntent(this, SessionManager.getInstance().status.getIdtpUserID(), userName, amount, UserSession.getInstance(context).location);

        // Code 101 is the one onActivityResult checks before it processes pendingRequest.
        startActivityForResult(intent, 101);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rtp_list);
        this.context = this;

        toolbar = findViewById(R.id.toolbarWhite);
        final TextView tittle = findViewById(R.id.tvToolbar);
        tittle.setText(getString(R.string.binimoy_request_money));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this));

        requestButton = findViewById(R.id.request_button);
        requestButton.setOnClickListener(new ShowTabClickListener(RtpListActivity.this));

        receiveButton = findViewById(R.id.receive_button);
        receiveButton.setOnClickListener(new TabOrBackClickListener(RtpListActivity.this, 0));

        // The request tab starts inactive on the left and the receive tab starts active on the
        // right, which matches showRequests starting false.
        this.styleButton(requestButton, false, true);
        this.styleButton(receiveButton, true, false);

        this.loadRtpList();
    }

    public void styleButton(Button button, boolean active, boolean left) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(active ? getResources().getColor(R.color.colorBlue) : getResources().getColor(R.color.black_overlay));

        // Round only the outer corners of the left or right tab
        if (left) {
            // The radii array holds four x,y pairs: top-left, top-right, bottom-right,
            // bottom-left. So the left tab rounds its top-left and bottom-left corners by 16
            // pixels.
            shape.setCornerRadii(new float[]{16, 16, 0, 0, 0, 0, 16, 16});
        } else {
            shape.setCornerRadii(new float[]{0, 0, 16, 16, 16, 16, 0, 0});
        }

        button.setBackground(shape);
    }

    @Override
    public void showRtpList(List<RtpListResponseDto> rtpList) {

        List<RtpListResponseDto> list = new ArrayList<RtpListResponseDto>();
        // Builds a filtered copy so the presenter's list stays untouched. For example, with
        // showRequests false, a list with one REQUEST_RTP and two PROCESS_RTP entries shows the
        // two.
        if (showRequests) {
            for (RtpListResponseDto item : rtpList) {
                if (item.getRequestType().equals("REQUEST_RTP")) {
                    list.add(item);
                }
            }
        } else {
            for (RtpListResponseDto item : rtpList) {
                if (item.getRequestType().equals("PROCESS_RTP")) {
                    list.add(item);
                }
            }
        }
        hideProgress();

        RtpListAdapter rtpListAdapter = new RtpListAdapter(this, R.layout.rtp_row_layout, list);
        ListView rtpList2 = findViewById(R.id.rtp_list_view);
        rtpList2.setAdapter(rtpListAdapter);

        // Only the processable list gets a row click listener.
        if (!showRequests) {
            rtpList2.setOnItemClickListener(new RtpItemClickListener(RtpListActivity.this));
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        hideProgress();

        DialogHelper.showSimpleAlertDialog(this, "Fail!", "RTP request was unable to process \n" + errorModel.getMessage());
    }

    @Override
    public void onRejected(String message) {
        hideProgress();

        // Shows a fixed text rather than the message argument, then reloads the list so the
        // rejected entry's new state appears.
        DialogHelper.showSimpleAlertDialog(this, "REJECTED!", "RTP Request was rejected successfully");
        ((RtpListContract.Presenter) presenter).fetchRtpList();
    }

    @Override
    public void showTransactionDetails(TransactionDto transactionDetails) {

        hideProgress();

        // Maps the transaction with the session wallet and forces the balance on. The "flag" extra
        // is passed as true to the details screen.
        TransactionDetailsModel res_model = TransactionDetailsMapper.toDetailsModelFromDto(transactionDetails,
                UserSession.getInstance(RtpListActivity.this).userWallet);
        res_model.setShowBalance(true);

        Log.d("TAG", "success: " + transactionDetails.toString());
        Intent intent = new Intent(RtpListActivity.this, TransactionDetailsActivity.class);
        intent.putExtra("data", res_model);
        intent.putExtra("flag", true);
        startActivity(intent);

    }

    public final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showSuccess(SuccessModel model) {
        hideProgress();
    }

    @Override
    public void showError(ErrorModel error) {
        // Routes base-view errors through onError, so both paths dismiss progress and show the
        // same "Fail!" dialog.
        onError(error);
    }
}
