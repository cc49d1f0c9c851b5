/*
 * Shows one incoming request-to-pay from the launching intent and lets the user accept or reject
 * it through the IDTP client SDK. onCreate fills in the amount, requester, transaction id,
 * optional reference number and session balance. Accept and Reject both go to onClick, which
 * builds pendingRequest and starts the SDK under request code 101. onActivityResult adds the SDK
 * security info and hands the request to the RtpListPresenter's processRtp. The presenter answers
 * through RtpListContract callbacks: a transaction opens the details screen, a rejection returns
 * to RtpListActivity, and an error shows an alert.
 */
package com.talbetro.valvovo.activities.idtp.verifyRtpRequest;

import com.talbetro.valvovo.api.SuccessModel;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import app.click.DebouncedClickListener;
import formatting.AmountFormatter;
import app.transaction.mapping.TransactionDetailsMapper;
import app.mvp.BaseMvpActivity;
import app.prefs.DateFormats;
import app.prefs.UserSession;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.rtpList.RtpListActivity;
import com.talbetro.valvovo.activities.idtp.rtpList.RtpListContract;
import com.talbetro.valvovo.activities.idtp.rtpList.RtpListPresenter;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RTPProcessRequestDto;
import com.talbetro.valvovo.services.IDTPClientSdkService;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.EventDataDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.math.BigDecimal;
import java.util.List;

public class VerifyRtpRequestActivity extends BaseMvpActivity implements
    RtpListContract.View,
    View.OnClickListener
{
	
	public ProgressDialog progressDialog;
	public TextView balanceView;
	/**
	 * Built anew by each Accept or Reject tap and completed in onActivityResult, so it must exist
	 * before an OK result with code 101 arrives.
	 */
	public RTPProcessRequestDto pendingRequest;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_verify_rtp_request);
		Button btnAccept = findViewById(R.id.btnAccept);
		Button btnRej = findViewById(R.id.btnReject);
		Button btnOk = findViewById(R.id.btnOk);
		balanceView = findViewById(R.id.tvBalance);
		BigDecimal balance = UserSession.getInstance(this).balance;
		
		String bbal = "";
		// A null session balance shows "0"; otherwise the text from AmountFormatter is what gets
		// displayed.
		if(balance!=null) {
			bbal = DateFormats.amountFormat.format(balance);
			bbal = AmountFormatter.format(this,balance);
			balanceView.setText(bbal);
		}else {
			balanceView.setText("0");
		}
		// The launching intent must carry extras holding an EventDataDto under "data"; a missing
		// bundle or entry makes the reads below throw NullPointerException, and another type
		// throws ClassCastException.
		EventDataDto data = (EventDataDto) getIntent().getExtras().getSerializable("data");
		String title = getIntent().getExtras().getString("title");
		data.getNpUserVid();
		data.getId();
		data.getAmount().doubleValue();
		TextView tvTitle = findViewById(R.id.tv_req_title);
		tvTitle.setText(title);
		TextView tvAmount = findViewById(R.id.tv_rtp_amount);
		tvAmount.setText(data.getAmount().toString());
		TextView tvMerchant =findViewById(R.id.tv_merchant_idtp_id);
		tvMerchant.setText(getResources().getString(R.string.requested_by) + " "+data.getRemoteIdtpVid());
		TextView tvTxnId =findViewById(R.id.tv_txn_id);
		tvTxnId.setText(data.getTxnId());
		
		TextView tvRtpRefNo =findViewById(R.id.tvRtpRefNo);
		// The reference row is optional: with no reference number it is set to GONE so it takes no
		// space in the layout.
		if(data.getRtpReferenceNo()!=null){
			tvRtpRefNo.setText(getResources().getString(R.string.binimoy_ref_id) + " "+data.getRtpReferenceNo());
		}else
			tvRtpRefNo.setVisibility(View.GONE);
		
		
		// Only Accept and Reject use this activity as listener, which is why onClick can treat
		// every non-Accept id as a rejection.
		btnAccept.setOnClickListener(this);
		btnRej.setOnClickListener(this);
		btnOk.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				Intent i = new Intent(getApplicationContext(), CustomerMainActivity.class);
				// CLEAR_TOP with SINGLE_TOP removes the activities above an existing
				// CustomerMainActivity and delivers the intent to that instance instead of
				// creating another; finish then removes this screen as well.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(i);
				finish();
			}
		});
		
	}
	@Override
	public void onActivityResult(int arg0, int arg1, Intent data) {
		super.onActivityResult(arg0, arg1, data);
		String error;
		// Example outcomes: RESULT_OK with code 101 and data sends pendingRequest with the
		// security info and PIN "NA" to processRtp; RESULT_OK without data toasts "SecurityInfo
		// missing."; RESULT_CANCELED with code 101 and data toasts the SDK's ErrorMessage extra;
		// other result codes return silently.
		if(arg1 == RESULT_OK){
			if(arg0 == 101 && data != null){
				pendingRequest.setIdtpSecurityInfo(data.getStringExtra("SecurityInfo"));
				pendingRequest.setIdtpPIN("NA");
				((RtpListContract.Presenter) presenter).processRtp(pendingRequest);
				return;
			}
			error = "SecurityInfo missing.";
		}
		else {
			if(arg1 != RESULT_CANCELED){
				return;
			}
			error = arg0 == 101 && data != null ? data.getStringExtra("ErrorMessage") : "There is something wrong.";
		}
		Toast.makeText(this, error, Toast.LENGTH_LONG).show();
	}
	
	@NonNull
	@Override
	public MvpPresenter createPresenter() {
		// Uses RtpListPresenter, so this screen implements RtpListContract.View and all its
		// callbacks, including the list one it leaves empty.
		return new RtpListPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
	}
	
	@Override
	public void onComplete() {
		// Each result callback except the empty showRtpList closes this dialog through
		// dismissProgress.
		progressDialog = ProgressDialog.show(this, "" , "processing...");
	}
	
	@Override
	public void showTransactionDetails(TransactionDto success) {
		dismissProgress();
		TransactionDetailsModel data = TransactionDetailsMapper.toDetailsModelFromDto(success,
            UserSession.getInstance(this).userWallet
        );
		data.setShowBalance(true);
		Log.d("TAG" , "success: "+ success.toString());
		Intent intent = new Intent(this, TransactionDetailsActivity.class);
		intent.putExtra("data", data);
		intent.putExtra("flag", true);
		startActivity(intent);
	}
	
	@Override
	public void showRtpList(List<RtpListResponseDto> response) {
	
	}
	
	@Override
	public void onError(ErrorModel error) {
		dismissProgress();
		// The error must be non-null, since its message is appended to the alert text.
		DialogHelper.showSimpleAlertDialog(this, "Fail!", "RTP request was unable to process \n"+error.getMessage());
	}
	
	@Override
	public void onRejected(String success) {
		dismissProgress();
		android.widget.Toast.makeText(this, "RTP Request was rejected successfully", android.widget.Toast.LENGTH_LONG).show();
		// Opens the list screen with rtpRejected set to true and then finishes, so back navigation
		// does not return to this request.
		Intent i = new Intent(this, RtpListActivity.class);
		i.putExtra("rtpRejected",true);
		startActivity(i);
		finish();
	}
	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	@Override
	public void onClick(View v) {
		// Accept and Reject both run the IDTP SDK; onActivityResult then sends the answer.
		EventDataDto data = (EventDataDto) getIntent().getExtras().getSerializable("data");
		// A new request is built on each tap, with the session password as credential and the
		// event id as request id.
		pendingRequest = new RTPProcessRequestDto();
		pendingRequest.setCredential(SessionManager.getInstance().password);
		pendingRequest.setRequestID(data.getId());
		// Example: a tap on btnReject, or on any id other than btnAccept, yields "REJECTED".
		pendingRequest.setResponseType(v.getId() == R.id.btnAccept ? "ACCEPTED" : "REJECTED");
		// The SDK gets the event's user VID, the requester's IDTP VID, the amount as a double and
		// the session location; code 101 ties the result to onActivityResult.
		startActivityForResult(IDTPClientSdkService.createTransactionIntent(this, data.getNpUserVid(),
				data.getRemoteIdtpVid(), data.getAmount().doubleValue(), UserSession.getInstance(this).location), 101);
	}

	@Override
	public void showSuccess(SuccessModel model) {
		dismissProgress();
	}

	@Override
	public void showError(ErrorModel error) {
		// Both error paths show the same "Fail!" alert.
		onError(error);
	}
}
