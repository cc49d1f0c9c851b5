/*
 * Implements the SDK's communicator callbacks by posting the given input to one of the misc-info
 * URLs from IDTPClientSdkService and returning the response text. Both methods run the request in
 * an AsyncTask and then wait on it with get(), so each call blocks its caller until the request
 * finishes. callM1 uses the first URL in the list and callM2 the second. A failure inside or
 * around the task yields an empty string rather than an exception.
 */
package com.talbetro.valvovo.activities.idtp.communicators;

import android.os.AsyncTask;

import com.binimoy.clientsdk.communicators.ICommunicator;
import com.talbetro.valvovo.services.IDTPClientSdkService;

import java.io.Serializable;
import java.util.concurrent.ExecutionException;

import sdk.SdkUtils;

public class SampleCommunicator implements ICommunicator, Serializable {

    @Override
    public String callM1(final String input) {
        try {
            // execute() starts the task and get() waits for its result; the input is captured from
            // the enclosing parameter, so execute is called without params.
            return new AsyncTask<String, String, String>() {

                @Override
                public void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                public String doInBackground(String... strings) {
                    String response = "";
                    try {
                        // Index 0 selects the first misc-info URL; if the list is empty or the
                        // send throws, the exception is printed and response stays empty.
                        response = SdkUtils.sendRequest(IDTPClientSdkService.getMiscInfoUrls().get(0), input);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return response;
                }

                @Override
                public void onPostExecute(String result) {
                    super.onPostExecute(result);
                }

            }.execute().get();

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Reached when waiting on the task was interrupted or the task itself failed.
        return "";
    }

    @Override
    public String callM2(final String input) {
        try {
            return new AsyncTask<String, String, String>() {

                @Override
                public void onPreExecute() {
                    super.onPreExecute();

                }

                @Override
                public String doInBackground(String... strings) {
                    String response = "";
                    try {
                        // Same as callM1 but with the URL at index 1, so the list needs at least
                        // two entries for this call to reach the network.
                        response = SdkUtils.sendRequest(IDTPClientSdkService.getMiscInfoUrls().get(1), input);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return response;
                }

                @Override
                public void onPostExecute(String result) {
                    super.onPostExecute(result);
                }

            }.execute().get();

        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return "";
    }
}
