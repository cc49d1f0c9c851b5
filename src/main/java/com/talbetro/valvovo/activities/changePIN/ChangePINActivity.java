/*
 * Screen for changing the PIN: it collects the current, new and confirmation PINs in three text
 * fields and lets a ChangePINPresenter drive the request. The change button calls the presenter,
 * which asks this activity to validate the fields and build the request object. Once the server
 * answers, the presenter calls back into showProgress, showSuccess or showError. A single loading
 * dialog, created in onCreate, is shown and dismissed through showProgress.
 */
package com.talbetro.valvovo.activities.changePIN;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;

import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.LoadingDialog;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.ChangePinDto;

import presenter.actions.ChangePinBackListener;

public class ChangePINActivity
		extends BaseMvpActivity
		implements ChangePINContract.View
{

	public TextInputLayout curPinLayout;
	public TextInputLayout newPinLayout;
	public TextInputLayout confirmPinLayout;
	public Button changeButton;

	public Context activityContext;
	public LoadingDialog progressDialog;

	@NonNull
	@Override
	public MvpPresenter createPresenter()
	{
		// The presenter gets the API caller that NoboPayApiCallerProvider returns for this
		// activity; the return type is raw MvpPresenter, so the click handler casts to the
		// contract type to reach submitChangePin.
		return new ChangePINPresenter(
				NoboPayApiCallerProvider.get(this));
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_change_pin);

		activityContext = this;

		String title = getResources().getString(R.string.change_pin);
		// A caller may override the toolbar title with a "title" extra; without extras or without
		// that key, the change_pin string is used.
		if (getIntent().getExtras() != null)
		{
			title = getIntent().getExtras().getString("title", title);
		}

		Toolbar toolbar = findViewById(R.id.toolbarWhite);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		toolbar.setNavigationOnClickListener(new ChangePinBackListener(
				this));

		TextView tvToolbar = findViewById(R.id.tvToolbar);
		tvToolbar.setText(title);

		getSupportActionBar().setDisplayHomeAsUpEnabled(true);

		curPinLayout = findViewById(R.id.etCurPIN);
		newPinLayout = findViewById(R.id.etNewPIN);
		confirmPinLayout = findViewById(R.id.etConPIN);
		changeButton = findViewById(R.id.buttonChangePIN);

		changeButton.setOnClickListener(new DebouncedClickListener()
		{
			@Override
			public void onDebouncedClick(android.view.View view)
			{
				((ChangePINContract.Presenter) ChangePINActivity.this.presenter).submitChangePin();
			}
		});

		// Created once and reused; showProgress shows or dismisses this same dialog.
		progressDialog = new LoadingDialog(activityContext);
	}

	@Override
	public void showSuccess(SuccessModel successModel)
	{
		// Shows a fixed success string rather than the message carried in successModel, then
		// closes the screen.
		Toast.makeText(activityContext,
					activityContext.getResources().getString(R.string.pin_change_successful),
					Toast.LENGTH_SHORT)
				.show();
		finish();
	}

	@Override
	public ChangePinDto getChangePinDto()
    {
        // Only the current and new PINs are sent; the confirmation field is checked only in
        // validateInputs.
        ChangePinDto changePinDto = new ChangePinDto();
        changePinDto.setOldPin(curPinLayout.getEditText().getText()
                                       .toString());
        changePinDto.setNewPin(newPinLayout.getEditText().getText()
                                       .toString());
        return changePinDto;
    }

	@Override
	public boolean validateInputs()
	{
		// Checks stop at the first failure and mark only that field: current empty, new empty,
		// confirmation empty, new not exactly four characters, confirmation differing from new.
		// For example, current "1234" with new and confirmation "12345" fails the length check,
		// and the error goes on the new-PIN field; the current PIN only has to be non-empty.
		TextInputLayout pinError = null;
		CharSequence errorMessage = null;
		if (Strings.isNullOrEmpty(curPinLayout.getEditText()
		                      .getText()
		                      .toString()))
		{
			pinError = curPinLayout;
			errorMessage = getString(R.string.enter_current_pin);
		}
		else if (Strings.isNullOrEmpty(newPinLayout.getEditText()
		                           .getText()
		                           .toString()))
		{
			pinError = newPinLayout;
			errorMessage = getString(R.string.enter_new_pin);
		}
		else if (Strings.isNullOrEmpty(confirmPinLayout.getEditText()
		                               .getText()
		                               .toString()))
		{
			pinError = confirmPinLayout;
			errorMessage = getString(R.string.confirm_new_pin);
		}
		else if (newPinLayout.getEditText()
		                     .getText()
		                     .toString()
		                     .length() != 4)
		{
			pinError = newPinLayout;
			errorMessage = this.getText(R.string.minimum_PIN);
		}
		else if (!(confirmPinLayout.getEditText()
		                           .getText()
		                           .toString())
		         .equals(newPinLayout.getEditText()
		                             .getText()
		                             .toString()))
		{
			pinError = confirmPinLayout;
			errorMessage = getString(R.string.pin_dont_match);
		}

		if (pinError != null)
		{
			pinError.setError(errorMessage);
			return false;
		}

		return true;
	}

	@Override
	public void showError(ErrorModel errorModel)
	{
		// Errors appear as a snackbar anchored to the current-PIN field, using the ErrorModel's
		// message.
		SnackbarHelper.showSnackBarError(curPinLayout, errorModel.getMessage());
	}

	/**
	 * Called by the presenter after failed validation; the field error set by validateInputs is
	 * the only feedback.
	 */
	@Override
	public void onComplete()
	{

	}

	@Override
	public void showProgress(boolean loading)
	{
		if (loading)
		{
			progressDialog.show();
		}
		else
		{
			// Dismisses only when the dialog is showing, so calling with false without an earlier
			// true does nothing.
			if (progressDialog.isShowing()) progressDialog.dismiss();
		}
	}
}
