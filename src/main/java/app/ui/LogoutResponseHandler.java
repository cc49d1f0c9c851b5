/*
 * Handles the logout API reply, and success and error take identical steps. Each closes the
 * progress dialog, runs the application's logoutAndRedirect and finishes the main activity. So the
 * user is logged out locally whatever the server answers, and the response body is not read.
 */
package app.ui;

import android.app.ProgressDialog;

import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.nobopayDataModel.dto.ApiResponseDto;

public class LogoutResponseHandler implements ApiResponseHandler {

    public final CustomerMainActivity activity;
    public final ProgressDialog progressDialog;

    public LogoutResponseHandler(CustomerMainActivity activity, ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object responseBody) {
        ApiResponseDto getResponse = (ApiResponseDto)responseBody;
        progressDialog.dismiss();
        NoboPayApplication.instance.logoutAndRedirect(false, "", false);
        activity.finish();
    }

    @Override
    public void onError(ErrorModel errorModel) {
        progressDialog.dismiss();
        NoboPayApplication.instance.logoutAndRedirect(false, "", false);
        activity.finish();
    }
}
