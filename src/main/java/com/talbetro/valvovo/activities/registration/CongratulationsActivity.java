/*
 * Shows the last registration screen and picks the next step from intent extras. When isPinSet is
 * true, it shows a congratulation title with the phone number and a login button. That button
 * stores the number in shared preferences and in AppInfo, then opens LoginActivity. Otherwise it
 * shows the document status texts and points the same button at PIN setup, the selfie step or the
 * NID info step, depending on the docsUploaded and selfieUploaded flags. The RegistrationData from
 * the intent is handed on to whichever screen comes next.
 */
package com.talbetro.valvovo.activities.registration;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.click.DebouncedClickListener;
import app.prefs.AppInfo;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.registration.pinSetup.PinSetUpActivity;

public class CongratulationsActivity extends AppCompatActivity {

	/**
	 * Read from the intent in onCreate and forwarded to the next screen. It stays null when the
	 * extra is absent.
	 */
	public RegistrationData registrationData;
	/**
	 * Both default to false when the extras are missing. Their combination chooses the button
	 * target in the non-PIN branch.
	 */
	public boolean docsUploaded, selfieUploaded;
	public String phoneNumber;

	@Override
	public void onBackPressed() {
		// back navigation is disabled on this screen
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_congratulations);
		if (getIntent().hasExtra(RegistrationData.KEY_REGISTRATION_DATA)) {
			registrationData = (RegistrationData)getIntent().getSerializableExtra(RegistrationData.KEY_REGISTRATION_DATA);
			registrationData.getNidInformation();
		}
		if (getIntent().hasExtra("phone_number")) {
			phoneNumber = getIntent().getStringExtra("phone_number");
		}

		docsUploaded = getIntent().getBooleanExtra("isDocsUploaded", false);
		selfieUploaded = getIntent().getBooleanExtra("isSelfieUploaded", false);

		Button buttonContinue = findViewById(R.id.btn_continue);

		// This PIN-set branch returns early, so none of the document status setup below runs for
		// it.
		if (getIntent().getBooleanExtra("isPinSet", false)) {
			if (getIntent().hasExtra("phone_number")) {
				TextView textView = findViewById(R.id.congratulationText);
				// The title is formatted only when the phone number extra exists. Otherwise the
				// layout's own text is kept.
				String phoneNo = String.format(getResources().getString(R.string.nb_congratulation_title), phoneNumber);
				textView.setText(phoneNo);
			}

			buttonContinue.setText(getResources().getString(R.string.login_label));
			buttonContinue.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onDebouncedClick(View v) {
					Intent intent = new Intent(CongratulationsActivity.this, LoginActivity.class);
					// CLEAR_TOP closes any activities above an existing LoginActivity in the task.
					// Together with finish() below, this leaves no registration screen to go back
					// to.
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.putExtra("account_tutorial_on", true);

					// apply() writes asynchronously, so the value may not be on disk yet when
					// LoginActivity starts.
					SharedPreferences prefs = getSharedPreferences("valvovo_prod_release", MODE_PRIVATE);
					SharedPreferences.Editor edit = prefs.edit();
					edit.putString("userWallet", phoneNumber);
					edit.apply();

					// Reads the extra again instead of using phoneNumber; both come from the same
					// "phone_number" key.
					AppInfo.getInstance(CongratulationsActivity.this).mobileNo = getIntent().getStringExtra("phone_number");
					startActivity(intent);
					finish();
				}
			});

			return;
		}

		// Same view as buttonContinue, looked up again for the non-PIN branch.
		Button button = findViewById(R.id.btn_continue);
		TextView textView = findViewById(R.id.congratulationText);

		// The size is given in sp, so it still scales with the user's font setting.
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15F);
		textView.setText(String.format(getResources().getString(R.string.nb_congratulation_title_docs), phoneNumber));

		TextView tv2 = findViewById(R.id.congratulationTextSubtitle);
		tv2.setVisibility(View.VISIBLE);
		tv2.setText(R.string.nb_congratulation_sub);
		((TextView)findViewById(R.id.congratHeadline)).setText(R.string.great_label);

		// The relogin subtitle replaces the default one only when the "reLogin" key is present and
		// true.
		if (getIntent().getExtras().containsKey("reLogin") && getIntent().getExtras().getBoolean("reLogin")) {
			tv2.setText(R.string.nb_congratulation_sub_after_relogin);
		}

		// Both uploaded leads to PIN setup. Docs only leads to UpdateInfoActivity for the selfie.
		// Neither leads to UpdateInfoActivity for NID info. Docs false with selfie true matches no
		// branch, so the button gets no click listener and keeps its layout text.
		if (docsUploaded && selfieUploaded) {
			button.setText("Set Your Wallet Pin");
			button.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onDebouncedClick(View v) {
					Intent intent = new Intent(CongratulationsActivity.this, PinSetUpActivity.class);
					// Here the extra is added only when registrationData exists, while the other
					// two branches put it even when it is null.
					if (registrationData != null) {
						intent.putExtra(RegistrationData.KEY_REGISTRATION_DATA, registrationData);
					}
					startActivity(intent);
				}
			});
		} else if (docsUploaded && !selfieUploaded) {
			button.setText(getResources().getString(R.string.take_selfie));
			button.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onDebouncedClick(View v) {
					Intent intent = new Intent(CongratulationsActivity.this, UpdateInfoActivity.class);
					// These flags tell UpdateInfoActivity which step remains: documents are done
					// and the selfie is still pending.
					intent.putExtra("isDocsUploaded", true);
					intent.putExtra("isSelfieUploaded", false);
					intent.putExtra(RegistrationData.KEY_REGISTRATION_DATA, registrationData);
					startActivity(intent);
				}
			});
		} else if (!docsUploaded && !selfieUploaded) {
			button.setText(getResources().getString(R.string.provide_nid_personal_info));
			button.setOnClickListener(new DebouncedClickListener() {
				@Override
				public void onDebouncedClick(View v) {
					Intent intent = new Intent(CongratulationsActivity.this, UpdateInfoActivity.class);
					intent.putExtra("isDocsUploaded", false);
					intent.putExtra("isSelfieUploaded", false);
					intent.putExtra(RegistrationData.KEY_REGISTRATION_DATA, registrationData);
					startActivity(intent);
				}
			});
		}
	}
}
