/*
 * Handles a broadcast by checking connectivity and, only when a network is available, signaling
 * the event bus with fixed arguments; otherwise it does nothing.
 */
package com.talbetro.valvovo.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;

import network.NetworkChecker;

public class NetworkChangeReceiver extends BroadcastReceiver
{

    @Override
    public void onReceive(Context context, Intent intent)
    {
        if(NetworkChecker.isNetworkAvailable(context))
        {
            LiveEventBus.signal(7, 6, 8);
        }
    }
}
