/*
 * Changes the user's PIN in two steps. On creation it launches the client SDK's reset-PIN screen
 * with request code 101, passing the session's user id and the stored location. When that returns
 * OK with data, the SecurityInfo extra is shown on screen and sent with the user id to the
 * presenter as a change request, whose success or error appears as an alert dialog. A cancelled
 * result shows the SDK's error message when data came back, otherwise a generic one.
 */
package com.talbetro.valvovo.activities.idtp.change_pin;

import com.talbetro.valvovo.api.SuccessModel;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.ChangePinResponse;
import com.talbetro.valvovo.services.IDTPClientSdkService;

import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;
import api.models.ChangePinRequest;

public class IdtpChangePinActivity extends BaseMvpActivity implements IDTPChangePINContract.View {

public TextView securityInfoText;

@NonNull
@Override
public MvpPresenter createPresenter() {
return new IDTPChangePinPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
}

@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
setContentView(R.layout.activity_idtp_change_pin);

securityInfoText = findViewById(R.id.txt_security);

Intent resetPinIntent = IDTPClientSdkService.createResetPinIntent(
IdtpChangePinActivity.this,
SessionManager.getInstance().status.getIdtpUserID(),
UserSession.getInstance(IdtpChangePinActivity.this).location
);
// Launched from every onCreate, so a recreated activity starts the PIN flow again.
startActivityForResult(resetPinIntent, 101);

}

@Override
public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
super.onActivityResult(requestCode, resultCode, data);

// Default shown when the SDK is cancelled without returning data.
String errorMessage = "There is something wrong.";

// Result codes other than OK and CANCELED fall through with no message.
switch (resultCode) {
case RESULT_OK:
// OK without data, or under another request code, ends in the "SecurityInfo missing." toast
// instead of a request.
if (requestCode == 101 && data != null) {
String token = data.getStringExtra("SecurityInfo");
securityInfoText.setText("Security Info: " + token);

ChangePinRequest changePinRequest = new ChangePinRequest();
// The SecurityInfo token travels in the request's deviceId field.
changePinRequest.deviceId = token;
changePinRequest.userVid = SessionManager.getInstance().status.getIdtpUserID();

changePinRequest.toString();

((IDTPChangePINContract.Presenter) presenter).changePin(changePinRequest);

} else {
errorMessage = "SecurityInfo missing.";
Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
}

break;
case RESULT_CANCELED:
if (requestCode == 101 && data != null) {
// getStringExtra returns null when the extra is absent, which replaces the default message.
errorMessage = data.getStringExtra("ErrorMessage");
}

Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();

break;
}
}

@Override
public void onComplete() {
Log.e("#CHNG_PIN", "onStartLoad()");
}

@Override
public void onChangePinSuccess(ChangePinResponse changePinResponse) {
Log.e("#CHNG_PIN", "onChangePinSuccess()");
DialogHelper.showSimpleAlertDialog(IdtpChangePinActivity.this, "SUCCESS!", changePinResponse.getMessage());
}

@Override
public void showError(ErrorModel error) {
DialogHelper.showSimpleAlertDialog(IdtpChangePinActivity.this, "ERROR OCCURED!", "IDTP Request fail to process : " + error.getMessage());
}

@Override
public void onStopLoading() {
Log.e("#CHNG_PIN", "onStopLoading()");
}

@Override
public void showSuccess(SuccessModel model) {
onStopLoading();
}
}
