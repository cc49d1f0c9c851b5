/*
 * Runs as a WorkManager job that renews the session token held in the UserSession singleton.
 * doWork skips the job when no refresh token is stored in deviceId, or when isTokenFresh reports
 * the app has gone idle. Otherwise it sends that token to the access-token endpoint through the
 * shared api caller. The success handler writes the new tokens and timings back into UserSession
 * and passes the token to the caller, and both handlers may queue another run through
 * NoboPayApplication.scheduleTokenRefresh.
 */
package com.talbetro.valvovo.workers;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.prefs.UserSession;

import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.GetNewTokenRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.GetNewTokenResponseDto;

public class TokenRefreshWorker extends Worker {

    public NoboPayApiCaller apiCaller;
    public Context context;

    public TokenRefreshWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        // The provider supplies the caller for this context, and onSuccess later calls setToken on
        // it so that following requests carry the new token.
        apiCaller = NoboPayApiCallerProvider.get(context);
        this.context = context;
    }

    @Override
    public void onStopped() {
        super.onStopped();
        Log.d("TokenRefreshWorker", "onStopped: worker stopped");
    }

    @Override
    @NonNull
    public Worker.Result doWork() {

        // A skipped run still reports success, so WorkManager will not retry it, and a later run
        // then relies on something else scheduling one.
        if (UserSession.instance.deviceId == null || !isTokenFresh()) {
            return Worker.Result.success();
        }

        Log.d("TokenRefreshWorker", "doWork: started to fetch token");

        GetNewTokenRequestDto model = new GetNewTokenRequestDto();
        model.setRefreshToken(UserSession.instance.deviceId);
        final boolean[] result = {false};
        {
            Log.d("TokenRefreshWorker", "before call: old token   "
                    + (UserSession.instance.jwtToken != null ? "<redacted>" : "null"));
            apiCaller.doApiCall(apiCaller.getApiClient(UserApiService.class, false).getAccessToken(model), new ApiResponseHandler() {
                @Override
                public void onSuccess(Object model) {
                    GetNewTokenResponseDto responseDto = ((GetNewTokenResponseDto) model);

                    UserSession.instance.jwtToken = responseDto.getToken();
                    UserSession.instance.deviceId = responseDto.getRefreshToken();
                    // expiresIn is multiplied by 1000, so an expiresIn of 3600 stores 3,600,000,
                    // read as milliseconds.
                    UserSession.instance.lastSyncTime = responseDto.getExpiresIn() * 1000L;
                    UserSession.instance.lastUpdateTime = System.currentTimeMillis();

                    apiCaller.setToken(UserSession.instance.jwtToken);

                    // Rescheduling only while the app counts as recently used stops the refresh
                    // chain once the user goes idle, if kycVerified is set.
                    if (isTokenFresh()) {
                        NoboPayApplication.scheduleTokenRefresh(context);

                    }

                    result[0] = true;

                    Log.d(NoboPayApplication.workerTag, "onSuccess: Successfully Retrieved token Worker");
                }

                @Override
                public void onError(ErrorModel error) {
                    result[0] = false;
                    Log.d(NoboPayApplication.workerTag, "onError: doWork: new token fetched failed");
                    // A failed fetch queues another attempt whether or not the app is idle.
                    NoboPayApplication.scheduleTokenRefresh(context);

                }
            });

        }
        return Worker.Result.success();
    }

    // When the flag is set, only refresh if the app was used within the last five minutes.
    public final boolean isTokenFresh() {
        long current = System.currentTimeMillis();
        if(UserSession.instance.kycVerified) {
            long lastUsage = NoboPayApplication.lastUsageTime;
            // A lastUsageTime of zero or less counts as never used, and a gap of exactly 300,000
            // ms (five minutes) already returns false.
            if (lastUsage <= 0 || (current - lastUsage) >= (5 * 60 * 1000)) {
                return false;
            }
        }
        return true;
    }
}
