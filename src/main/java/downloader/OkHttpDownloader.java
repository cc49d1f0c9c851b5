package downloader;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.d_2;
import okhttp3.q_2;
import okhttp3.r_2;
import okhttp3.u;
import okhttp3.v_2;

/**
 * A {@link Downloader} which uses OkHttp to download images.
 */
public final class OkHttpDownloader implements Downloader {

    public final Call.Factory client;

    public OkHttpDownloader(q_2 client) {
        this.client = client;
    }

    /**
     * Turns Picasso's network policy into request cache control, then runs the call synchronously
     * through the Firebase performance wrapper.
     */
    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        d_2 cacheControl = null;
        // A policy of 0 leaves cacheControl null, so no Cache-Control header is touched.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                cacheControl = d_2.n;
            } else {
                // Each cache flag is inverted, e.g. a policy that skips disk reads sets noCache.
                boolean noCache = !NetworkPolicy.shouldReadFromDiskCache(networkPolicy);
                boolean noStore = !NetworkPolicy.shouldWriteToDiskCache(networkPolicy);
                cacheControl = new d_2(noCache, noStore, -1, -1, false, false, false, -1, -1, false, false, false, null, null);
            }
        }

        r_2.a_2 builder = new r_2.a_2();
        builder.g(uri.toString());
        if (cacheControl != null) {
            String cacheControlHeader = cacheControl.toString();
            // Only non-empty directive text is set as the Cache-Control value.
            if (cacheControlHeader.length() == 0) {
                builder.c.f("Cache-Control");
            } else {
                builder.c("Cache-Control", cacheControlHeader);
            }
        }

        r_2 request = builder.b();
        Call clientCall = client.a(request);
        u response = FirebasePerfOkHttpClient.execute(clientCall);
        int responseCode = response.e;
        // Every status of 300 or above, redirects included, becomes a ResponseException, and the
        // body is closed before throwing.
        if (responseCode >= 300) {
            response.h.close();
            throw new ResponseException(responseCode + " " + response.d, networkPolicy, responseCode);
        }

        // fromCache is true exactly when j is set.
        boolean fromCache = response.j != null;

        v_2 responseBody = response.h;
        return new Response(responseBody.c().y1(), fromCache, responseBody.a());
    }
}
