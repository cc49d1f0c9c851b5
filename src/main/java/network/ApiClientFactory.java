package network;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.jackson.JacksonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Builds the Retrofit clients of the gateway: OkHttp with the given timeout (seconds), optional
 * cache and interceptors, plain strings and Jackson for the DTOs; callbacks run on the main thread.
 */
public class ApiClientFactory {

    public static Retrofit create(String baseUrl, int timeout, Cache cache, Interceptor... interceptors) {
        // In OkHttp a timeout of 0 means no limit, and a null cache means no caching.
        OkHttpClient.Builder client = new OkHttpClient.Builder()
                .connectTimeout(timeout, TimeUnit.SECONDS)
                .readTimeout(timeout, TimeUnit.SECONDS)
                .writeTimeout(timeout, TimeUnit.SECONDS)
                .cache(cache);
        // Interceptors run in the order passed; passing none adds none.
        for (Interceptor interceptor : interceptors) {
            client.addInterceptor(interceptor);
        }
        // Callbacks are posted to the main looper, so handlers may touch views. Scalars comes
        // before Jackson, so String bodies stay plain text.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(JacksonConverterFactory.create())
                .build();
    }
}
