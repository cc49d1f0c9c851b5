// Stand-in for the IDTP client SDK (com.binimoy.clientsdk, not served): the SDK screen the app starts for result
// (request code 101, extras from IDTPClientSdkService). It takes the user's IDTP PIN on a plain screen built in code
// and returns "SecurityInfo" (RESULT_OK) or "ErrorMessage" (RESULT_CANCELED).
package com.binimoy.clientsdk;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import app.ui2.ViewClickListener;

public class BinimoyMobileSDK extends Activity {

    public String reqType;
    public EditText pinField;
    public EditText newPinField;
    public Button submitButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        reqType = extras.getString("REQ_TYPE", "");
        String[] colors = extras.getString("COLOR_CODES", "#FFFFFF,#000000,#C4161C").split(",");

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.parseColor(colors[0]));

        TextView title = new TextView(this);
        title.setTextSize(18);
        title.setTextColor(Color.parseColor(colors[1]));
        String text = "IDTP " + reqType;
        if (extras.containsKey("RECEIVER_VID")) text += "\nTo: " + extras.get("RECEIVER_VID");
        if (extras.containsKey("AMOUNT")) text += "\nAmount: " + extras.get("AMOUNT");
        title.setText(text);
        root.addView(title);

        pinField = pinInput("IDTP PIN");
        root.addView(pinField);
        if ("ChangePIN".equals(reqType)) {
            newPinField = pinInput("New IDTP PIN");
            root.addView(newPinField);
        }

        submitButton = new Button(this);
        submitButton.setText("Submit");
        submitButton.setBackgroundColor(Color.parseColor(colors[colors.length - 1]));
        submitButton.setTextColor(Color.WHITE);
        submitButton.setOnClickListener(new ViewClickListener(this, 0));
        root.addView(submitButton);
        Button cancelButton = new Button(this);
        cancelButton.setText("Cancel");
        cancelButton.setOnClickListener(new ViewClickListener(this, 0));
        root.addView(cancelButton);

        setContentView(root);
    }

    private EditText pinInput(String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        return field;
    }

    public static void handleViewClick(BinimoyMobileSDK sdk, View view) {
        if (view == sdk.submitButton) {
            sdk.submit();
        } else {
            sdk.cancel("Cancelled by user.");
        }
    }

    /** Returns the request data with the PIN digest(s), Base64 encoded, as the security info. */
    public void submit() {
        String pin = pinField.getText().toString();
        if (pin.length() < 4) {
            pinField.setError("Enter your IDTP PIN");
            return;
        }
        if (newPinField != null && newPinField.getText().length() < 4) {
            newPinField.setError("Enter the new IDTP PIN");
            return;
        }
        Bundle extras = getIntent().getExtras();
        StringBuilder info = new StringBuilder(reqType);
        for (String key : new String[]{"USER_VID", "SENDER_VID", "RECEIVER_VID", "AMOUNT", "USER_LOCATION", "SENDER_LOCATION"}) {
            if (extras != null && extras.containsKey(key)) info.append('|').append(extras.get(key));
        }
        try {
            info.append('|').append(digest(pin));
            if (newPinField != null) info.append('|').append(digest(newPinField.getText().toString()));
        } catch (Exception e) {
            cancel(e.getMessage());
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("SecurityInfo",
                Base64.encodeToString(info.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        finish();
    }

    private static String digest(String pin) throws Exception {
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(pin.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(hash, Base64.NO_WRAP);
    }

    public void cancel(String message) {
        setResult(RESULT_CANCELED, new Intent().putExtra("ErrorMessage", message));
        finish();
    }

    @Override
    public void onBackPressed() {
        cancel("Cancelled by user.");
    }
}
