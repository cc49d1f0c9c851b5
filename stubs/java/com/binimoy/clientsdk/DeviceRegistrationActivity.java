// Stand-in for the IDTP client SDK (com.binimoy.clientsdk, not served): the SDK's device-registration screen, with the
// members app.registration.RegistrationResultTask uses (requests go through the ICommunicator in the "COMMUNICATOR" extra).
package com.binimoy.clientsdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;
import android.widget.Toast;

import com.binimoy.clientsdk.communicators.ICommunicator;

import java.util.ArrayList;
import java.util.List;

public class DeviceRegistrationActivity extends Activity {

    public EditText inputField;
    public String requestParam;
    public ProgressDialog progressDialog;

    public static class SubmitClickListener {
        public final DeviceRegistrationActivity activity;

        public SubmitClickListener(DeviceRegistrationActivity activity) {
            this.activity = activity;
        }
    }

    public static String requestRegistration(DeviceRegistrationActivity activity, String userId, String deviceName,
            String serialNumber, String token, String requestParam, String password) {
        ICommunicator communicator = (ICommunicator) activity.getIntent().getSerializableExtra("COMMUNICATOR");
        return communicator.callM1(TextUtils.join("|", new String[]{userId, deviceName, serialNumber, token, requestParam, password}));
    }

    /** The reply holds the key parts as comma-separated Base64 strings. */
    public static List<byte[]> parseKeyParts(DeviceRegistrationActivity activity, String result) {
        List<byte[]> parts = new ArrayList<>();
        for (String part : result.split(",")) parts.add(Base64.decode(part.trim(), Base64.DEFAULT));
        return parts;
    }

    public static void showMessage(DeviceRegistrationActivity activity, String message) {
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_LONG).show());
    }

    public static ProgressDialog getProgressDialog(DeviceRegistrationActivity activity) {
        if (activity.progressDialog == null) activity.progressDialog = new ProgressDialog(activity);
        return activity.progressDialog;
    }
}
