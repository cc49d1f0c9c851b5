/*
 * Shows the registered IDTP user ID, taken from SessionManager's status and prefixed by the
 * binimoy_id label. IdtpRegistrationActivity stores that status before opening this screen. The
 * Done button opens CustomerMainActivity and finishes this screen.
 */
package com.talbetro.valvovo.activities.idtp.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.helper.SessionManager;

public class IdtpRegistrationSuccessActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idtp_registration_success);

        TextView idtpIdText = findViewById(R.id.tv_idtp_id);
        // SessionManager's status must be set before this activity starts; otherwise getIdtpUserID
        // is called on null.
        idtpIdText.setText(getResources().getString(R.string.binimoy_id) + " " + SessionManager.getInstance().status.getIdtpUserID());

        // finish() runs after startActivity, so going back from the main screen does not return
        // here.
        findViewById(R.id.btnDone).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                Intent intent = new Intent(getApplicationContext(), CustomerMainActivity.class);
                startActivity(intent);
                IdtpRegistrationSuccessActivity.this.finish();
            }
        });
    }

}
