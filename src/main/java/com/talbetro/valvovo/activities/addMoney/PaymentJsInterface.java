/*
 * Lets page scripts end the payment screen. Each method puts an outcome in a new Intent, sets it
 * with RESULT_OK and finishes the activity held as context. success returns the page's details
 * with status 1, error and errorCallback return status 2, and sendResponse and home return no
 * extras.
 */
package com.talbetro.valvovo.activities.addMoney;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.talbetro.valvovo.R;

public class PaymentJsInterface {

    /**
     * Must be an Activity, since every method casts it and would otherwise throw
     * ClassCastException.
     */
    public Context context;

    public PaymentJsInterface(Context context){
        this.context = context;
    }

    /**
     * Only methods with this annotation can be called from page JavaScript.
     */
    @JavascriptInterface
    public void sendResponse(String status, String data){
        Intent returnIntent = new Intent();
        ((Activity)context).setResult(Activity.RESULT_OK, returnIntent);
        ((Activity)context).finish();
    }

    @JavascriptInterface
    public void success(String paymentDetails){
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentDetails", paymentDetails);
        returnIntent.putExtra("paymentStatus", 1);
        ((Activity)context).setResult(Activity.RESULT_OK, returnIntent);
        ((Activity)context).finish();
    }

    @JavascriptInterface
    public void error(String paymentDetails){
        Intent returnIntent = new Intent();
        // The details supplied by the page are replaced with a local failure message.
        returnIntent.putExtra("paymentDetails", context.getResources().getString(R.string.failed_to_add_money_from_card));
        returnIntent.putExtra("paymentStatus", 2);
        ((Activity)context).setResult(Activity.RESULT_OK, returnIntent);
        ((Activity)context).finish();
    }

    @JavascriptInterface
    public void errorCallback(String msg){
        System.out.println("error:" + msg );
        Intent returnIntent = new Intent();
        returnIntent.putExtra("paymentStatus", 2);
        ((Activity)context).setResult(Activity.RESULT_OK, returnIntent);
        ((Activity)context).finish();
    }

    @JavascriptInterface
    public void home(){
        Intent returnIntent = new Intent();
        ((Activity)context).setResult(Activity.RESULT_OK, returnIntent);
        ((Activity)context).finish();
    }
}
