package com.talbetro.valvovo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.prefs.UserSession;

import com.talbetro.valvovo.activities.login.LoginActivity;

/**
 * Acts only on the notification open action, and only when there is no JWT; a logged-in user or
 * any other action gets no response.
 */
public class MyNotification extends BroadcastReceiver {
    /*
    Receiver for handling user actions on notifications
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //get action from intent (which action is this for)
        String action = intent.getAction();
        //check for app open
        boolean isAppURLOpen = "com.talbetro.nobopay.intent.action.NOTIFICATION_OPEN".equals(action);
        //get login status
        boolean isLoggedIn = UserSession.getInstance(context).jwtToken.length() != 0;

        //app open intent and the user is logged out
        if (isAppURLOpen && !isLoggedIn) {
            //switch to the standard login screen
            Intent i = new Intent(context, LoginActivity.class);
            // NEW_TASK is required to start an activity from a receiver context; SINGLE_TOP reuses
            // a login screen already on top.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            context.startActivity(i);
        }
    }

}
