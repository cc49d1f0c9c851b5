package network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session token as the Authorization header; the token may be replaced in place.
 */
public class AuthInterceptor implements Interceptor {
    /**
     * Not final: a new token applies to later requests without rebuilding the client.
     */
    public String token;

    public AuthInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // With a null token the request goes out unchanged.
        if (token == null) {
            return chain.proceed(request);
        }
        // header replaces any Authorization value already set.
        return chain.proceed(request.newBuilder().header("Authorization", token).build());
    }
}
