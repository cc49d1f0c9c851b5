/*
 * Lets the user change their alias: the field is prefilled with the alias stored in the session,
 * and a debounced confirm tap builds an update request from the session's user id and the typed
 * text. The request goes to the presenter only when the text differs from the stored alias, with a
 * loading dialog shown first. The presenter answers with onStopLoading and then either
 * onUpdateAliasSuccess, which stores the new alias in the session and closes the screen, or
 * showError, which shows a toast.
 */
package com.talbetro.valvovo.activities.idtp.account.alias_update;

import com.talbetro.valvovo.api.SuccessModel;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DefaultAccountResponse;

import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import api.models.AliasUpdateDto;

public class IDTPUpdateAliasActivity extends BaseMvpActivity implements IDTPUpdateAliasContract.View {

public static final int NO_RESULT = 0;
public Toolbar toolbar;
public EditText aliasEditText;
public Button confirmButton;
/**
 * Null until the first confirm tap creates it, then reused on later taps, which is why every
 * dismiss checks for null.
 */
public ProgressDialog progressDialog;

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);

setContentView(R.layout.activity_idtpupdate_alias);
toolbar = findViewById(R.id.toolbarWhite);
aliasEditText = findViewById(R.id.et_idtp_alias);
confirmButton = findViewById(R.id.btn_confirm);
// The field is prefilled only when a non-empty alias is stored; otherwise it keeps its layout
// default.
if (!Strings.isNullOrEmpty(SessionManager.getInstance().status.getAlias()))
aliasEditText.setText(SessionManager.getInstance().status.getAlias());

toolbar = findViewById(R.id.toolbarWhite);
((TextView) findViewById(R.id.tvToolbar)).setText(R.string.account_manage);
setSupportActionBar(toolbar);
getSupportActionBar().setDisplayHomeAsUpEnabled(true);
toolbar.setNavigationOnClickListener(v -> finish());


initListeners();
}


private void initListeners() {
confirmButton.setOnClickListener(new DebouncedClickListener() {
@Override
public void onDebouncedClick(View v) {

// Empty text does nothing at all: no request, no dialog and no message.
if (!Strings.isNullOrEmpty(aliasEditText.getText().toString())){

AliasUpdateDto aliasUpdateDto = new AliasUpdateDto();
aliasUpdateDto.virtualId = SessionManager.getInstance().status.getIdtpUserID();
aliasUpdateDto.alias = aliasEditText.getText().toString();

String loadingMessage = getResources().getString(R.string.loading);
if (progressDialog == null) {
progressDialog = ProgressDialog.show(IDTPUpdateAliasActivity.this, "", loadingMessage);
} else {
progressDialog.show();
}

// Exact string comparison, so with stored alias "abc", typing "abc" sends nothing, while "Abc" or
// "abc " is sent as a change.
if (!aliasEditText.getText().toString().equals(SessionManager.getInstance().status.getAlias()))

((IDTPUpdateAliasContract.Presenter) presenter).updateAlias(aliasUpdateDto);
else {
// nothing is sent, so the loading dialog must not stay up
progressDialog.dismiss();
Toast.makeText(IDTPUpdateAliasActivity.this,"This is your current ALias!",Toast.LENGTH_LONG).show();
}

}
}
});
}

@NonNull
@Override
public MvpPresenter createPresenter() {
return new IDTPUpdateAliasPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
}

@Override
public void onUpdateAliasSuccess(DefaultAccountResponse response) {
Log.e("##x", "Update alias -> onUpdateAliasSuccess(): " + response.getMessage());

Toast.makeText(IDTPUpdateAliasActivity.this,"Update alias successful!",Toast.LENGTH_LONG).show();
// The session takes the new alias only after the server confirms, so the equality check on confirm
// always compares against the last accepted value; the text is read from the field, not from the
// request that was sent.
SessionManager.getInstance().status.setAlias(aliasEditText.getText().toString());

finish();
}

@Override
public void showError(@NonNull ErrorModel error) {

if (progressDialog != null && progressDialog.isShowing()) {
progressDialog.dismiss();
}

Toast.makeText(IDTPUpdateAliasActivity.this, "Failed: "+error.getMessage(), Toast.LENGTH_LONG).show();

}

@Override
public void onStopLoading() {
Log.e("##x", "Update alias -> onStopLoading()");

if (progressDialog != null && progressDialog.isShowing()) {
progressDialog.dismiss();
}
}

@Override
public void onComplete() {
// Called by the presenter before the request is built; here it only logs.
Log.e("##x", "Update alias: onStartLoad()");

}

@Override
public void showSuccess(SuccessModel model) {
// Any generic success only clears the loading dialog.
onStopLoading();
}
}
