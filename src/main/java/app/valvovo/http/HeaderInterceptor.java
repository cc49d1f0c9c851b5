package app.valvovo.http;

import android.os.Build;

import network.InterceptorChain;

import java.util.Objects;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeaderInterceptor implements Interceptor {
    public String uuid;
    public String userRef;
    public String androidId;
    public String androidVersion;

    /**
     * appVersion, deviceModel and appVersionCode are ignored; the headers below use fixed values
     * and Build.MODEL instead.
     */
    public HeaderInterceptor(String userRef, String uuid, String androidId, String appVersion, String deviceModel, String androidVersion, int appVersionCode) {
        this.userRef = userRef;
        this.uuid = uuid;
        this.androidId = androidId;
        this.androidVersion = androidVersion;
    }

    @Override
    public Response intercept(Chain chain) {
        InterceptorChain realChain = (InterceptorChain) chain;
        Request request = realChain.request;
        Objects.requireNonNull(request);
        Request.Builder builder = new Request.Builder(request);
        // Adds the headers to a copy of the request; the request passed in stays as it was.
        builder.a("NP-Uuid", this.uuid);
        builder.a("NP-UserRef", this.userRef);
        builder.a("NP-AndroidId", this.androidId);
        builder.a("NP-AppVersion", "1.2.7");
        builder.a("NP-DeviceModel", Build.MODEL);
        builder.a("NP-AndroidVersion", this.androidVersion);
        builder.a("NP-AppVersionCode", String.valueOf(51));
        // Made unique per call by nanoTime.
        builder.a("x-request-id", androidId + ":TP_Android:1.2.7:" + System.nanoTime());


        return realChain.proceed(builder.build());
    }
}
