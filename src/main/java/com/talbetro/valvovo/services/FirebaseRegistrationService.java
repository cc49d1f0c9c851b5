/*
 * Sends Firebase messaging tokens to the server and records success in the user session.
 * onNewToken sends a refreshed token only when the user is logged in. registerToken builds an
 * FcmTokenDto from the device's random UUID, the token and the ANDROID device type, then calls
 * UserDeviceApiService.updateFcmToken. The reply goes to TokenRegistrationHandler, which calls the
 * given callback only on success. Here that callback is storeNewToken, which sets fcmTokenSent and
 * saves the session.
 */
package com.talbetro.valvovo.services;

import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.UserDeviceApiService;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.DeviceType;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.FcmTokenDto;

import app.prefs.AppInfo;
import app.prefs.UserSession;

public class FirebaseRegistrationService extends FirebaseMessagingService {

    // Remembers in the user session that the token has been sent to the server
    private static void markTokenSent(Context context, String token) {
        // With no context the session cannot be loaded, so the sent flag is left unchanged.
        if (context == null) {
            return;
        }
        UserSession session = UserSession.getInstance(context);
        session.fcmTokenSent = true;

        // Setting the flag alone only changes the in-memory session; save persists it.
        session.save(context);
    }

    @Override
    public void onNewToken(String newToken) {
        Context context = getApplicationContext();

        Log.d("firebase", "Token refreshed. New Token is " + newToken);

        // A null token or a logged-out user means nothing is sent and fcmTokenSent is not touched.
        if (newToken != null && UserSession.getInstance(context).isLoggedIn()) {
            AppInfo appInfo = AppInfo.getInstance(context);
            // The lambda runs only after a successful API response, so a failed call leaves the
            // session flag unset.
            registerToken(NoboPayApiCallerProvider.get(context), newToken, appInfo.randomUuid,
                    UserSession.getInstance(context).userWallet, token -> storeNewToken(context, token));
        }
    }


    public static void storeNewToken(Context context, String deviceToken) {
        markTokenSent(context, deviceToken);
    }

    /**
     * Static, so other code can register a token with its own API caller and callback outside this
     * service's token-refresh path.
     */
    public static void registerToken(NoboPayApiCaller nobopayApiCaller, String fcmToken, String randomUuid, String wallet,
            RegistrationCallBack fcmTokenRegistrationCallback) {

        FcmTokenDto dto = new FcmTokenDto();
        dto.setUuid(randomUuid);
        dto.setFcmToken(fcmToken);
        dto.setDeviceType(EnumConstant.DeviceType.ANDROID);

        Log.d("fcmreg", "Wallet: " + wallet + " Token: " + fcmToken + " UUID:" + randomUuid);

        NoboPayApiCaller apiCaller = nobopayApiCaller;
        UserDeviceApiService userDeviceApiService = apiCaller.getApiClient(UserDeviceApiService.class, true);

        // Failure is only logged by the handler; no retry happens here.
        apiCaller.doApiCall(userDeviceApiService.updateFcmToken(dto),
                new TokenRegistrationHandler(fcmTokenRegistrationCallback, fcmToken));
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Called with the same token string that was sent, once the server call succeeds.
     */
    public interface RegistrationCallBack {

        void onTokenRegistered(String token);
    }
}
