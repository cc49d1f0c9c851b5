/*
 * OkHttp interceptor that copies each outgoing request, adds user and device identification
 * headers, and passes the copy down the chain. The user ref, UUID, Android id and Android version
 * come from the constructor. The app version and version code headers use constants in intercept,
 * and the device model is read from Build.MODEL at request time.
 */
package app.valvovo.http;

import android.os.Build;

import java.io.IOException;
import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    public String uuid;
    public String userRef;
    public String androidId;
    public String androidVersion;

    public HeaderInterceptor(String userRef, String uuid, String androidId, String appVersion, String deviceModel, String androidVersion, int appVersionCode) {
        this.userRef = userRef;
        this.uuid = uuid;
        this.androidId = androidId;
        this.androidVersion = androidVersion;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Objects.requireNonNull(request);
        // newBuilder copies the request, and addHeader appends rather than replaces, so any
        // headers already set with these names stay on the request.
        Request.Builder builder = request.newBuilder();
        builder.addHeader("NP-Uuid", this.uuid);
        builder.addHeader("NP-UserRef", this.userRef);
        builder.addHeader("NP-AndroidId", this.androidId);
        builder.addHeader("NP-AppVersion", "1.2.7");
        builder.addHeader("NP-DeviceModel", Build.MODEL);
        builder.addHeader("NP-AndroidVersion", this.androidVersion);
        builder.addHeader("NP-AppVersionCode", String.valueOf(51));
        // Joins the Android id, a fixed client label and System.nanoTime, which is a monotonic
        // counter rather than wall-clock time.
        builder.addHeader("x-request-id", androidId + ":TP_Android:1.2.7:" + System.nanoTime());


        // Only the rebuilt request goes on down the chain; the original request object is not
        // changed.
        return chain.proceed(builder.build());
    }
}
