/*
 * Shows the NID details held in RegistrationData so the user can confirm them, then sends them to
 * the server through the presenter. onCreate fills the text views from NidFrontResponseDto. When
 * the blood group is missing, it shows a spinner of eight groups wrapped in HintSpinnerAdapter
 * instead. The confirm button builds a ConfirmNidRequestDto and calls confirmNid. The presenter
 * answers through showLoading, onNidConfirmed or showError. On success, the returned ids are
 * copied into RegistrationData and UpdateInfoActivity is opened with the documents flag set.
 */
package com.talbetro.valvovo.activities.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.ConfirmNidRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidConfirmResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NidFrontResponseDto;

import app.spinner.HintSpinnerAdapter;

public class NidInfoActivity extends BaseMvpActivity implements NidInfoContract.View {

	public static final int DEFAULT_CODE = 0;

	public RegistrationData registrationData;
	public NidFrontResponseDto nidInformation;
	/**
	 * A new dialog is created on each showLoading(true), and only the latest one is dismissed by
	 * showLoading(false).
	 */
	public LoadingDialog loadingDialog;
	public Spinner bloodGroupSpinner;
	public String selectedBloodGroup;
	/**
	 * Set only when the NID lacks a blood group. Being null tells the click handler and
	 * onNidConfirmed that no spinner choice applies.
	 */
	public HintSpinnerAdapter bloodGroupAdapter;


	@Override
	public @NonNull
	MvpPresenter createPresenter() {
		// The presenter gets the API caller here. The view later casts the inherited presenter
		// field to NidInfoContract.Presenter to confirm.
		return new NidInfoPresenter(NoboPayApiCallerProvider.get(this));
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nid_info);
		Button button = findViewById(R.id.nid_correct_button);
		// The registration_data extra and its NID information are both required, because they are
		// dereferenced without a check.
		registrationData = (RegistrationData)getIntent().getSerializableExtra(RegistrationData.KEY_REGISTRATION_DATA);
		nidInformation = registrationData.getNidInformation();


		Toolbar toolbar = findViewById(R.id.toolbarWhite);
		TextView toolbarTV = findViewById(R.id.tvToolbar);
		View view = findViewById(R.id.toolbarSeparator);
		view.setVisibility(View.INVISIBLE);
		toolbarTV.setText(getResources().getText(R.string.check_your_nid_info));
		toolbarTV.setTextColor(getResources().getColor(R.color.figma_black));
		toolbarTV.setGravity(Gravity.LEFT);
		// Padding is in raw pixels, while setTextSize(22) uses sp, the TextView default unit.
		toolbarTV.setPadding(48, 0, 0, 0);
		toolbarTV.setTextSize(22);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The listener and icon are cleared after home-as-up is enabled, so no working up arrow
		// shows, in line with the ignored Back button.
		toolbar.setNavigationOnClickListener(null);
		toolbar.setNavigationIcon(null);
		TextView textView = findViewById(R.id.bloodGrp);
		bloodGroupSpinner = findViewById(R.id.bloodGroupSelectDropdown);

		((TextView)findViewById(R.id.name)).setText(nidInformation.getCustomerNameEn());
		((TextView)findViewById(R.id.nidNo)).setText(nidInformation.getNidNo());
		((TextView)findViewById(R.id.dateofBirth)).setText(nidInformation.getBirthday());
		((TextView)findViewById(R.id.fatherName)).setText(nidInformation.getFatherName());
		((TextView)findViewById(R.id.montherName)).setText(nidInformation.getMotherName());

		// With no blood group from the NID, the read-only label is hidden and the user picks one
		// from the spinner.
		if (nidInformation.getBloodGroup() == null) {
			textView.setVisibility(View.GONE);
			bloodGroupSpinner.setVisibility(View.VISIBLE);
			ArrayAdapter<String> bloodGroupAdapter = new ArrayAdapter<>(NidInfoActivity.this, android.R.layout.simple_spinner_dropdown_item, new String[]{"A+", "A-", "B+", "B-", "AB+", "AB-", "O+", "O-"});
			// The adapter is wrapped with the spinner_nothing_selected layout, and its
			// isEnabled(position) is used later to tell whether a real group is selected.
			this.bloodGroupAdapter = new HintSpinnerAdapter(bloodGroupAdapter, R.layout.spinner_nothing_selected, this);
			bloodGroupSpinner.setAdapter(this.bloodGroupAdapter);
		} else {
			textView.setText(nidInformation.getBloodGroup());
		}

		((TextView)findViewById(R.id.address_permanent)).setText(nidInformation.getAddressPermanent());

		button.setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onDebouncedClick(View v) {
				ConfirmNidRequestDto nidUpload = new ConfirmNidRequestDto();
				nidUpload.setCustomerNameBn(nidInformation.getCustomerNameBn());
				nidUpload.setCustomerNameEn(nidInformation.getCustomerNameEn());
				nidUpload.setNidNumber(nidInformation.getNidNo());
				nidUpload.setAddressPermanent(nidInformation.getAddressPermanent());
				nidUpload.setAddressPresent(nidInformation.getAddressPresent());
				nidUpload.setBirthday(nidInformation.getBirthday());
				nidUpload.setFatherName(nidInformation.getFatherName());
				nidUpload.setMotherName(nidInformation.getMotherName());
				nidUpload.setSpouseName(nidInformation.getSpouseName());
				// selectedBloodGroup is overwritten only when the adapter reports the selected
				// position as enabled. Otherwise it keeps its earlier value, which is null the
				// first time.
				if (bloodGroupAdapter != null && bloodGroupAdapter.isEnabled(bloodGroupSpinner.getSelectedItemPosition())) {
					selectedBloodGroup = bloodGroupSpinner.getSelectedItem().toString();
				}
				// For example, an NID value of "B+" is sent as is. A null value with "O-" picked
				// sends "O-". A null value with nothing picked sends selectedBloodGroup, which
				// starts as null.
				nidUpload.setBloodGroup(nidInformation.getBloodGroup() == null ? selectedBloodGroup : nidInformation.getBloodGroup());

				((NidInfoContract.Presenter) presenter).confirmNid(nidUpload, getApplicationContext());
			}
		});
	}

	@Override
	public void showLoading(boolean show) {
		// showLoading(false) needs an earlier showLoading(true), since loadingDialog is only
		// assigned there.
		if (show) {
			loadingDialog = new LoadingDialog(this);
			loadingDialog.show();
		} else
			loadingDialog.dismiss();
	}

	@Override
	public void onComplete() {
	}

	@Override
	public void showSuccess(SuccessModel model) {
	}

	@Override
	public void showError(ErrorModel error) {
		// Server errors use the same alert as showNidConfirmError, with the error's message as the
		// body.
		showNidConfirmError(error.getMessage());
	}

	@Override
	public void onNidConfirmed(NidConfirmResponseDto response) {
		// The ids are set before registrationData is put into the intent, so UpdateInfoActivity
		// receives them.
		registrationData.setId(response.getId());
		registrationData.setUserID(response.getUserId());
		Intent intent = new Intent(NidInfoActivity.this, UpdateInfoActivity.class);
		intent.putExtra(RegistrationData.KEY_REGISTRATION_DATA, registrationData);
		// Only the documents flag is set. The receiving screen reads isSelfieUploaded from its own
		// defaults.
		intent.putExtra("isDocsUploaded", true);

		// the adapter only exists when the blood group had to be picked by hand
		if (bloodGroupAdapter != null && bloodGroupAdapter.isEnabled(bloodGroupSpinner.getSelectedItemPosition())) {
			// The spinner is read again at confirmation time, so the forwarded group is whatever
			// is selected when the server answers.
			selectedBloodGroup = bloodGroupSpinner.getSelectedItem().toString();
			intent.putExtra("bloodGroup", bloodGroupSpinner.getSelectedItem().toString());
		}

		// This activity is not finished, so it stays in the back stack under UpdateInfoActivity.
		startActivity(intent);
	}

	@Override
	public void onBackPressed() {
		//do not implement back pressed.
	}

	@Override
	public void showNidConfirmError(String message) {
		DialogHelper.showSimpleAlertDialog(NidInfoActivity.this, getResources().getString(R.string.nid_confirm_failed), message);
	}
}
