/*
 * Lists IDTP request-to-pay entries and completes a chosen one through the IDTP client SDK, with a
 * Mosby presenter doing the network calls. onCreate posts a delayed n_2 task on the main looper,
 * and showRtpList fills the ListView with an RtpListAdapter and an RtpItemClickListener.
 * startIdtpClientSdk launches the SDK under request code 101. onActivityResult copies the returned
 * security info into rtpRequest and hands it to the presenter's processRtpRequest. Presenter
 * results come back through the contract callbacks, each of which first closes the progress dialog
 * opened by onComplete.
 */
package com.talbetro.valvovo.activities.idtp.transactionHistory;

import com.talbetro.valvovo.api.SuccessModel;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.room.n_2;

import app.rtp.ui.RtpListAdapter;
import app.valvovo.listeners.ClickDispatcher;
import app.valvovo.listeners.RtpItemClickListener;
import app.transaction.mapping.TransactionDetailsMapper;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;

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

import java.util.List;

public class IdtpTransactionHistoryActivity extends BaseMvpActivity implements
    IdtpTransactionHistoryContract.View
{
	
	public static final int NO_FLAGS = 0;
	/**
	 * Shared by onComplete, which replaces it with a newly shown dialog, and dismissProgress,
	 * which every result callback in this class calls first.
	 */
	public ProgressDialog progressDialog;
	/**
	 * Must be non-null before an OK result with code 101 arrives, because onActivityResult writes
	 * the SDK security info and a fixed PIN of "NA" into it and then sends it.
	 */
	public RTPProcessRequestDto rtpRequest;
	
	@Override
	public void onActivityResult(int arg0, int arg1, Intent data) {
		super.onActivityResult(arg0, arg1, data);
		String error;
		// Example outcomes: RESULT_OK with code 101 and data processes the request; RESULT_OK in
		// any other case toasts "SecurityInfo missing."; RESULT_CANCELED toasts the SDK's
		// ErrorMessage extra for code 101 with data, else a generic text; any other result code
		// returns without a message.
		if(arg1 == RESULT_OK){
			if(arg0 == 101 && data != null){
				String securityInfo = data.getStringExtra("SecurityInfo");
				rtpRequest.setIdtpSecurityInfo(securityInfo);
				rtpRequest.setIdtpPIN("NA");
				((IdtpTransactionHistoryContract.Presenter) presenter).processRtpRequest(rtpRequest);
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

	@NonNull
	@Override
	public MvpPresenter createPresenter() {
		// onActivityResult and onRequestRejected cast the base presenter field to the contract
		// Presenter, so whatever is returned here must implement it.
		return new IdtpTransactionHistoryPresenter(NoboPayApiCallerProvider.get(this));
	}
	
	@Override
	public void onComplete() {
		progressDialog = ProgressDialog.show(this, "" , "Processing Binimoy Transactions...");
	}
	
	@Override
	public void onError(ErrorModel error) {
		dismissProgress();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_idtp_transaction_history);
		findViewById(R.id.img_back).setOnClickListener(new ClickDispatcher(this, 0));
		
		Handler handler = new Handler(Looper.getMainLooper());
		// The n_2 task, built with this activity and 1, runs on the main thread 600 ms after
		// creation rather than immediately.
		handler.postDelayed(new n_2(this, 1), 600);
	}
	
	public final void startIdtpClientSdk(String password, Double amount){
		
		Intent intent = IDTPClientSdkService.createTransactionIntent(
				this,
				SessionManager.getInstance().status.getIdtpUserID(),
				password,
				amount,
				UserSession.getInstance(this).location
		);
		// Request code 101 is the value onActivityResult matches to recognise this SDK result.
		startActivityForResult(intent, 101);
	}
	
	@Override
	public void onRequestRejected(String error) {
		dismissProgress();
		DialogHelper.showSimpleAlertDialog(this, "REJECTED!", "RTP Request was rejected successfully");
		((IdtpTransactionHistoryContract.Presenter) presenter).loadRtpList();
	}
	
	public final void dismissProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}
	
	@Override
	public void showRtpList(List<RtpListResponseDto> response) {
		dismissProgress();
		// A new adapter is built for each list delivered, replacing the previous one and its rows.
		RtpListAdapter rtpAdapter = new RtpListAdapter(this, R.layout.rtp_row_layout, response);
		ListView listView =findViewById(R.id.rtp_list_view);
		listView.setAdapter(rtpAdapter);
		listView.setOnItemClickListener(new RtpItemClickListener(this));
	}

	@Override
	public void showSuccess(SuccessModel model) {
		dismissProgress();
	}

	@Override
	public void showError(ErrorModel error) {
		onError(error);
	}
}
