/*
 * Registers this device for IDTP by first getting security info from the client SDK and then
 * sending it to the backend. On create it launches the SDK's register-device activity when a
 * status is already cached in SessionManager, or else asks the presenter to fetch the status. A
 * VERIFIED status is cached and the SDK step is retried; any other result sends the user to the
 * registration screen. The SDK result comes back in onActivityResult, which builds the payload and
 * hands it to the presenter, whose handler reports success or error back to this view.
 */
package com.talbetro.valvovo.activities.idtp.device_registration;

import com.talbetro.valvovo.api.SuccessModel;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.mvp.BaseMvpActivity;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.idtp.IDTPStatusResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.DeviceRegistrationResponse;
import com.talbetro.valvovo.services.IDTPClientSdkService;
import app.prefs.UserSession;
import api.models.DeviceRegistrationDto2;

public class IDTPDeviceRegistrationActivity extends BaseMvpActivity
        implements IDTPDeviceRegistrationContract.View {

    public TextView securityInfoText;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtp_device_registration);
        securityInfoText = findViewById(R.id.txt_security);
        startSecurityInfoRequest();
    }

    @Override
    public void onIdtpStatusLoaded(IDTPStatusResponseDto statusResponse) {
        // A null status or any status other than VERIFIED counts as not registered. Caching the
        // status here lets the following startSecurityInfoRequest call take the SDK branch instead
        // of fetching the status again.
        if (statusResponse != null && "VERIFIED".equals(statusResponse.getIDTPStatus())) {

            SessionManager.getInstance().status = statusResponse;

            Log.e("#DEV_REG", "onReadIDTPStatus(): IDTP_ID ->" + statusResponse.getIDTPStatus());

            startSecurityInfoRequest();
        } else {
            startRegistrationActivity();
        }
    }

    @Override
    @NonNull
    public MvpPresenter createPresenter() {
        return new IDTPDeviceRegistrationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    public final void startSecurityInfoRequest() {
        // The cached status supplies the IDTP user id; 101 is the request code that
        // onActivityResult checks for.
        if (SessionManager.getInstance().status != null) {
            startActivityForResult(IDTPClientSdkService.createRegisterDeviceIntent(this, SessionManager.getInstance().status.getIdtpUserID(), UserSession.getInstance(this).location), 101);
        } else {
            ((IDTPDeviceRegistrationContract.Presenter) presenter).fetchIdtpStatus();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String msg;
        // Outcomes: OK with data on 101 registers; any other OK shows 'SecurityInfo missing.';
        // results other than OK or CANCELED return without a toast or finish; CANCELED shows the
        // SDK's ErrorMessage extra when there is data on 101, else a generic message.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 101 && data != null) {
                String securityInfo = data.getStringExtra("SecurityInfo");

                Log.e("#TEMP", "Temp Activity: Security Info received");

                securityInfoText.setText("Security Info: " + securityInfo);

                DeviceRegistrationDto2 deviceRegistrationDto = new DeviceRegistrationDto2();
                deviceRegistrationDto.deviceId = securityInfo;
                // Uses the status cached before the SDK activity was launched, since
                // startSecurityInfoRequest launches it only when that status is set.
                deviceRegistrationDto.userVid = SessionManager.getInstance().status.getIdtpUserID();

                ((IDTPDeviceRegistrationContract.Presenter) presenter).registerDevice(deviceRegistrationDto);
                // Returns so the screen stays open while the presenter's call runs; the toast and
                // finish below serve only the failure paths.
                return;
            } else {
                msg = "SecurityInfo missing.";
            }
        } else if (resultCode != Activity.RESULT_CANCELED) {
            return;
        } else if (requestCode == 101 && data != null) {
            msg = data.getStringExtra("ErrorMessage");
        } else {
            msg = "There is something wrong.";
        }

        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
        finish();
    }


    public void startRegistrationActivity() {
        Toast.makeText(this, "STARTING REGISTRATION PROCESS", Toast.LENGTH_LONG).show();
        Intent intent = new Intent(this, IdtpRegistrationActivity.class);
        intent.putExtra("is_registration", true);
        startActivity(intent);
        finish();
    }


    @Override
    public void onRegistrationSuccess(DeviceRegistrationResponse response) {
        Log.e("#DEV_REG", "onDeviceRegistrationSuccess() -> Success: " + response.getMessage());
        Toast.makeText(this, "Device Registration Successful!", Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void onStartLoading() {
        Log.e("#DEV_REG", "onStartLoading()");
        String msg = getResources().getString(R.string.loading);
        // One dialog is reused across loads: the first call creates and shows it, later calls show
        // the existing one again.
        if (progressDialog == null)
            progressDialog = ProgressDialog.show(IDTPDeviceRegistrationActivity.this, "", msg);
        else
            progressDialog.show();
    }

    @Override
    public void onComplete() {
        Log.e("#DEV_REG", "onStartLoad()");
    }

    @Override
    public void onStopLoading() {
        Log.e("#DEV_REG", "onStopLoading()");
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void onError(ErrorModel errorModel) {
        // Dismisses the dialog here as well because this is also reached through showError, which
        // does not go through onStopLoading.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();

        Toast.makeText(this, "Failed: " + errorModel.getMessage(), Toast.LENGTH_LONG).show();
        finish();
    }

    @Override
    public void showSuccess(SuccessModel model) {
        onStopLoading();
    }

    @Override
    public void showError(ErrorModel error) {
        onError(error);
    }
}
