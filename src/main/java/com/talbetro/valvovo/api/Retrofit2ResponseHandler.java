/*
 * Adapts a Retrofit callback to the app's ApiResponseHandler. A successful response hands its body
 * to onSuccess. A non-success response has its error body parsed into an ErrorModel, checked
 * against known server error codes that can log the user out or open ForceUpdateActivity,
 * optionally localized, and then passed to onError. A transport failure becomes a generic or
 * localized ErrorModel in the same way. On every path logTime then closes the network metric held
 * in AnalyticsModel, at most once per handler instance.
 */
package com.talbetro.valvovo.api;

import android.app.Application;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.activities.forceupdate.ForceUpdateActivity;
import com.talbetro.valvovo.api.exception.InvalidAPIResponse;

import analytics.AnalyticsModel;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import logging.AppLogger;

public class Retrofit2ResponseHandler<T> implements Callback<T> {


    private final ApiResponseHandler<T> apiResponseHandler;

    /**
     * May be null; each use checks for null and falls back to the parsed ErrorModel or a fixed
     * message.
     */
    private final LocalizeErrorModel localizeMessage;

    private final AnalyticsModel analyticsModel;

    private final String url;

    public Retrofit2ResponseHandler(ApiResponseHandler<T> apiResponseHandler, LocalizeErrorModel localizeAlerts, String url, String methodName) {
        this.apiResponseHandler = apiResponseHandler;
        this.localizeMessage = localizeAlerts;
        // Created once per handler, so after logTime has run, later calls through the same
        // instance leave the metric untouched.
        this.analyticsModel = new AnalyticsModel(url, methodName);
        this.url = url;
    }


    @Override
    public void onResponse(@NonNull Call<T> call, Response<T> response) {
        if (response.isSuccessful()) {
            apiResponseHandler.onSuccess(response.body());
        } else {
            try {
                ResponseBody errorBody = response.errorBody();
                // When there is no error body, neither onSuccess nor onError is called; only the
                // metric is closed.
                if (errorBody != null) {
                    ErrorModel errorModel = ErrorModelUtils.getErrorModel(errorBody);
                    // The status from the raw HTTP response overwrites the parsed model's
                    // httpCode, so the known-error check and the localizer both see the real
                    // status.
                    errorModel.setHttpCode(response.raw().code());
                    // Runs before onError, so any logout or force-update navigation has already
                    // started when the caller's handler receives the error.
                    checkKnownErrors(errorModel.getHttpCode(), errorModel.getCode(), errorModel.getMessage());

                    if (this.localizeMessage != null) {
                        apiResponseHandler.onError(localizeMessage.getLocalizedDto(errorModel, response.raw().code()));
                    } else {
                        apiResponseHandler.onError(errorModel);
                    }
                }
            } catch (InvalidAPIResponse invalidAPIResponse) {
                AppLogger.getInstance().log(invalidAPIResponse.toString());
                apiResponseHandler.onError(getExceptionErrorModel(invalidAPIResponse));
            }
        }
        // Reached for every response, successful or not, and records the real HTTP status.
        logTime(response.raw().code());
    }

    /**
     * Switches only on the body's error code. 4011 logs out with the first flag true, while 4023
     * and 4039 log out with it false. 9011 clears the task and opens ForceUpdateActivity. Any
     * other code does nothing.
     */
    private void checkKnownErrors(int code, int subcode, String message) {
        switch (subcode) {
            case 4011: {
                NoboPayApplication.instance.logoutAndRedirect(true, message, true);
                return;
            }

            case 4023:
            case 4039: {
                NoboPayApplication.instance.logoutAndRedirect(false, message, true);
                return;
            }

            case 9011: {
                Application application = NoboPayApplication.instance;
                Intent intent = new Intent(NoboPayApplication.instance, ForceUpdateActivity.class);
                // NEW_TASK is required because the activity is started from the Application
                // context rather than an Activity; CLEAR_TASK discards the existing back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                application.startActivity(intent);
            }
        }
    }

    /**
     * The localizer receives a fresh ErrorModel, the throwable and the request URL. Without a
     * localizer, the model carries only a fixed English message.
     */
    private ErrorModel getExceptionErrorModel(Throwable t) {
        if (this.localizeMessage != null) {
            return localizeMessage.getLocalizedDto(new ErrorModel(), t, this.url);
        }
        ErrorModel model = new ErrorModel();
        model.setMessage("Something went wrong");
        return model;
    }

    @Override
    public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
        apiResponseHandler.onError(getExceptionErrorModel(t));
        // A transport failure has no HTTP status, so the metric records 0 as the response code.
        logTime(0);
        AppLogger.getInstance().log(t.toString());
    }

    private void logTime(int code) {
        // This guard makes sure the metric is stopped at most once per handler, even if more than
        // one callback reaches it.
        if (analyticsModel.logged) return;

        analyticsModel.logged = true;

        // Record a zero payload size and the response code on the network metric, then stop it
        analyticsModel.metric.setResponsePayloadSize(0L);
        analyticsModel.metric.setHttpResponseCode(code);
        analyticsModel.metric.stop();
    }
}
