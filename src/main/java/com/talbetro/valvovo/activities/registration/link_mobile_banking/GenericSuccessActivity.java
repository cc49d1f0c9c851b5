/*
 * Shows a success message and, three seconds later, moves on to a screen chosen from intent flags.
 * The fat flag swaps the text for the account-converted string. The fromlogin and from_settings
 * flags lead to PendingAccountActivity or SettingsActivity. With neither flag, the user continues
 * to CongratulationsActivity with the phone number and isPinSet true.
 */
package com.talbetro.valvovo.activities.registration.link_mobile_banking;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;
import com.talbetro.valvovo.activities.registration.CongratulationsActivity;
import com.talbetro.valvovo.activities.setting.SettingsActivity;

import java.util.Objects;

public class GenericSuccessActivity extends AppCompatActivity {

    public TextView statusText;
    public String phoneNumber;
    public Boolean fromLogin=false;
    public Boolean fromSettings = false;
    public Boolean accountConverted = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_generic_success);
        if (getIntent().hasExtra("phone_number")) {
            phoneNumber = getIntent().getStringExtra("phone_number");
        }
        if (getIntent().hasExtra("fromlogin")) {
            fromLogin = getIntent().getBooleanExtra("fromlogin",false);
        }
        if (getIntent().hasExtra("from_settings")) {
            fromSettings = getIntent().getBooleanExtra("from_settings",false);

        }

        if (getIntent().hasExtra("fat")) {
            accountConverted = getIntent().getBooleanExtra("fat",false);

        }
        if (getIntent().hasExtra("fr_mfs")) {
            boolean fromMfs = getIntent().getBooleanExtra("fr_mfs",false);

        }

        statusText = findViewById(R.id.tvString);

        if (accountConverted)
        {
            statusText.setText(getResources().getString(R.string.account_converted));
        }

        // The Runnable fires 3000 ms after onCreate on this thread's looper. Nothing here calls
        // finish, so this activity stays in the back stack under the next screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If fromlogin and from_settings are both true, both branches below run and two
                // activities start, with SettingsActivity started last.
                if((!fromLogin)&&(!fromSettings)){
                    GenericSuccessActivity activity = GenericSuccessActivity.this;
                    Objects.requireNonNull(activity);
                    Intent intent = new Intent(activity, CongratulationsActivity.class);
                    intent.putExtra("phone_number",activity.phoneNumber);
                    intent.putExtra("isPinSet",true);
                    activity.startActivity(intent);
                }else {

                    if (fromLogin)
                    {
                        startActivity(new Intent(GenericSuccessActivity.this, PendingAccountActivity.class));
                    }

                    if (fromSettings)
                    {
                        startActivity(new Intent(GenericSuccessActivity.this, SettingsActivity.class));
                    }


                }
            }
        }, 3000);
    }
}
