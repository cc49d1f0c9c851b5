/*
 * Starts ShakeService whenever this receiver gets a broadcast; the intent's action is not checked.
 */
package com.talbetro.valvovo.helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.talbetro.valvovo.services.ShakeService;

public class OnBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // A refused service start is logged instead of crashing the receiver.
        try{
            Intent shakeSer = new Intent(context, ShakeService.class);
            context.startService(shakeSer);

            Log.d("OnBootReciever", "onReceive: success");
        } catch (Exception e){
            Log.e("OnBootReciever", "onReceive: shake service failed to start\n");
            e.printStackTrace();
        }
    }
}
