/*
 * Receives SMS Retriever broadcasts and turns a successful message into a one-time code for the
 * app. onReceive checks the action and status, then getCodeFromData pulls the first 4–6 digit
 * number that follows whitespace. Only a non-null code is wrapped in a Bundle and posted through
 * LiveDataRunnable on the main looper.
 */
package com.talbetro.valvovo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

import livedata.LiveDataRunnable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NobopaySMSReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);
            Log.d("SMSRETRIEVER", "Status:" + status.getStatus());

            // Only SUCCESS is handled; every other status code falls out of the switch and nothing
            // is posted.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    // Get SMS message contents
                    String data = (String) extras.get(SmsRetriever.EXTRA_SMS_MESSAGE);
                    String code = getCodeFromData(data);

                    if (code != null) {
                        // Hand the OTP to live data listeners on the main thread
                        Bundle bundle = new Bundle();
                        bundle.putInt("live_data_type", 3);
                        bundle.putString("otp", code);
                        // The number 3 is passed both as the runnable's argument and as the
                        // bundle's live_data_type value, so the two must stay in step.
                        new Handler(Looper.getMainLooper()).post(new LiveDataRunnable(3, bundle));
                    }
                    break;
            }
        }
    }

    private String getCodeFromData(String data){
        // Extract OTP from the SMS message
        String regexx = "(\\s)([0-9]{4,6})";
        Pattern pattern = Pattern.compile(regexx);
        Matcher matcher = pattern.matcher(data);
        // Stays null when nothing matches, which tells onReceive to skip posting.
        String code = null;

        if (matcher.find()) {
            code = matcher.group().trim();
        }

        return code;
    }
}
