/*
 * Holds one process-wide NoboPayApiCaller, built from the default URL, the session token, the
 * wallet and the device ids. Each get copies the session's current token into it. getCacheClient
 * instead returns a separate caller with a disk cache, which is not shared. fetchNewToken renews
 * the JWT shortly before it expires, using the stored refresh token, and on failure sends the user
 * back to login.
 */
package com.talbetro.valvovo.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.appgatewayClient.service.UserApiService;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.GetNewTokenRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.GetNewTokenResponseDto;

import okhttp3.Cache;

import app.prefs.AppInfo;
import app.prefs.UserSession;

import retrofit2.Call;

public class NoboPayApiCallerProvider {
  public static NoboPayApiCaller instance;

  /**
   * Reads only default_api_url; a URL stored through CustomEnvUtils is not used here.
   */
  private static String getBaseUrl(Context context) {
    String url = context.getString(R.string.default_api_url);
    return url;
  }

  /**
   * UserSession.instance must be set, because its fields are read without a null check.
   * lastSyncTime holds the token lifetime in milliseconds and lastUpdateTime the moment the token
   * was received. Example: received at 1,000,000 with expiresIn 3600 gives lastSyncTime 3,600,000,
   * so a refresh is due from 1,000,000 + 3,600,000 − 60,000 = 4,540,000. Nothing happens when the
   * JWT is empty, when lastSyncTime is 0, or when the user is not KYC-verified.
   */
  public static void fetchNewToken(final NoboPayApiCallerImp apiCaller, final Context context) {
    UserSession userSession = UserSession.instance;

    long currentTime = System.currentTimeMillis();
    boolean isTokenExpired = false;

    if (!Strings.isNullOrEmpty(userSession.jwtToken) && userSession.lastSyncTime > 0) {
      long lastUpdateTime = userSession.lastUpdateTime;
      long lastSyncTime = userSession.lastSyncTime;
      long nextUpdateTime = lastUpdateTime + lastSyncTime - (1000 * 60); // one minute before the token expires

      if (currentTime >= nextUpdateTime) {
        isTokenExpired = true;
      }
    }

    if (isTokenExpired && UserSession.instance.kycVerified) {
      GetNewTokenRequestDto getNewTokenRequestDto = new GetNewTokenRequestDto();
      // deviceId holds the refresh token; the success handler stores the new refresh token into
      // it.
      String deviceId = UserSession.instance.deviceId;

      getNewTokenRequestDto.setRefreshToken(deviceId);

      // Uses a client without auth, because the current token is the one being replaced.
      UserApiService userApiService = apiCaller.getApiClient(UserApiService.class, false);
      Call<GetNewTokenResponseDto> call = userApiService.getAccessToken(getNewTokenRequestDto);
      apiCaller.doApiCall(call, new ApiResponseHandler<GetNewTokenResponseDto>() {
        @Override
        public void onSuccess(GetNewTokenResponseDto responseDto) {
          // Drops the result if the session has logged out while the request was in flight.
          if (UserSession.instance != null && UserSession.instance.isLoggedIn()) {
            UserSession.instance.jwtToken = responseDto.getToken();
            UserSession.instance.deviceId = responseDto.getRefreshToken();
            UserSession.instance.lastSyncTime = responseDto.getExpiresIn() * 1000L;
            UserSession.instance.lastUpdateTime = System.currentTimeMillis();

            apiCaller.setToken(UserSession.instance.jwtToken);
          }
        }

        @Override
        public void onError(ErrorModel errorModel) {
          // Because of the cast, context must be an Activity when this refresh fails.
          DialogHelper.showSimpleAlertDialog((Activity) context, "Please Login Again", "Your session is expired");
          Intent i = new Intent(context, LoginActivity.class);
          context.startActivity(i);
        }
      });
    }
  }

  /**
   * The context matters only on the first call, which builds the shared instance. Every call
   * copies the session JWT into it when that JWT is not null.
   */
  public static NoboPayApiCaller get(Context context) {
    if (instance == null) {
      instance = new NoboPayApiCallerImp(getBaseUrl(context), UserSession.getInstance(context).jwtToken,
          UserSession.getInstance(context).userWallet,
          AppInfo.getInstance(context).randomUuid,
          AppInfo.getInstance(context).androidId,
          new LocalizeErrorModelImp(context));
    }

    if (UserSession.instance != null && UserSession.instance.jwtToken != null) {
      instance.setToken(UserSession.instance.jwtToken);
    }
    return instance;
  }

  public static NoboPayApiCallerImp getCacheClient(Context context) {
    // The cache is capped at 10 * 1024 * 1024 = 10,485,760 bytes in the app's cache directory.
    // Each call builds a new caller and a new Cache object.
    Cache cache = new Cache(context.getCacheDir(), 10 * 1024 * 1024);
    return new NoboPayApiCallerImp(
        getBaseUrl(context), UserSession.getInstance(context).jwtToken,
        UserSession.getInstance(context).userWallet,
        AppInfo.getInstance(context).randomUuid,
        AppInfo.getInstance(context).androidId,
        cache,
        new LocalizeErrorModelImp(context));
  }

  /**
   * Reads default_base_api_url, a different resource from the default_api_url that getBaseUrl
   * uses.
   */
  public static String getApiGwBaseUrl(Context context) {
    return context.getString(R.string.default_base_api_url);
  }
}
