/*
 * Does no work of its own: it only starts the login screen.
 */
package com.talbetro.valvovo.activities.splashscreen;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talbetro.valvovo.activities.login.LoginActivity;

/**
 * Launcher: opens the login screen and closes itself.
 */
public class SplashScreenActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing here keeps the launcher off the back stack, so pressing back on login does not
        // return to this empty screen.
        finish();
    }
}
