/*
 * Receives the result of the FCM token update call. On success it passes the token it was created
 * with to the optional callback; on error it only logs the message, so no callback runs and the
 * token is not marked as sent.
 */
package com.talbetro.valvovo.services;

import android.util.Log;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public class TokenRegistrationHandler implements ApiResponseHandler<ApiResponseDto<Boolean>> {

    public final FirebaseRegistrationService.RegistrationCallBack callback;
    public final String token;

    public TokenRegistrationHandler(FirebaseRegistrationService.RegistrationCallBack callBack, String token) {
        this.callback = callBack;
        this.token = token;
    }


    @Override
    public void onSuccess(ApiResponseDto<Boolean> responseDto) {
        Log.i("fcmreg", "token registration successful");
        // The callback may be null, in which case success is only logged.
        if (callback != null) {
            callback.onTokenRegistered(token);
        }
    }

    @Override
    public void onError(ErrorModel errorModel) {
        // No retry or state change happens on failure.
        Log.i("fcmreg", "token registration failed. msg: " + errorModel.getMessage());
    }
}
