/*
 * Shows a prompt screen with a back image and one button. When the launching intent carries an
 * "idtp_account" extra, the button text switches to the link wording and the value is kept in
 * idtpAccount. Both clicks go to listeners that receive this activity, so they can read its public
 * fields.
 */
package com.talbetro.valvovo.activities.idtp.registration;

import app.idtp.ui.IdtpAccountCreateClickListener;
import app.idtp.ui.ToolbarBackListener;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.R;

public class CreateIdtpAccountPrompt extends AppCompatActivity {

    public static final int clickMode = 0;
    public ImageView imgBack;
    public Button createAccountButton;
    public String idtpAccount = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_idtp_account_prompt);

        imgBack = findViewById(R.id.img_back);
        createAccountButton = findViewById(R.id.create_binimoy_account);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // The launching intent must carry extras, because getExtras() is dereferenced directly.
        // Only the presence of the key switches the label; its value is just stored.
        if (getIntent().getExtras().containsKey("idtp_account")) {
            createAccountButton.setText(getString(R.string.link_your_binimoy_account));
            idtpAccount = getIntent().getExtras().getString("idtp_account");
        }

        createAccountButton.setOnClickListener(new IdtpAccountCreateClickListener(this));
        imgBack.setOnClickListener(new ToolbarBackListener(this, 0));
    }
}
