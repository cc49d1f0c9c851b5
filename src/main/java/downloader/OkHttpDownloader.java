/*
 * Lets Picasso fetch images through an OkHttp call factory. Picasso's network policy flags become
 * a Cache-Control header, and the request goes through Firebase Performance's execute wrapper so
 * the call is measured. A status of 300 or above ends in an exception. Otherwise the body stream,
 * its length and whether the cache answered are handed back. shutdown closes the client's disk
 * cache when the factory is an OkHttpClient that has one.
 */
package downloader;

import android.net.Uri;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.Downloader;
import com.squareup.picasso.NetworkPolicy;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * A {@link Downloader} which uses OkHttp to download images.
 */
public final class OkHttpDownloader implements Downloader {

    public final Call.Factory client;

    public OkHttpDownloader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public Response load(Uri uri, int networkPolicy) throws IOException {
        CacheControl cacheControl = null;
        // A policy of 0 sets no flags, so no header is added and the client's normal caching
        // applies.
        if (networkPolicy != 0) {
            if (NetworkPolicy.isOfflineOnly(networkPolicy)) {
                // Offline-only wins over the other flags and forbids any network use.
                cacheControl = CacheControl.FORCE_CACHE;
            } else {
                boolean noCache = !NetworkPolicy.shouldReadFromDiskCache(networkPolicy);
                boolean noStore = !NetworkPolicy.shouldWriteToDiskCache(networkPolicy);
                CacheControl.Builder cacheBuilder = new CacheControl.Builder();
                if (noCache) {
                    cacheBuilder.noCache();
                }
                if (noStore) {
                    cacheBuilder.noStore();
                }
                cacheControl = cacheBuilder.build();
            }
        }

        Request.Builder builder = new Request.Builder();
        builder.url(uri.toString());
        if (cacheControl != null) {
            String cacheControlHeader = cacheControl.toString();
            // With neither noCache nor noStore set, the built CacheControl renders as an empty
            // string, so the header is removed instead of being sent empty.
            if (cacheControlHeader.length() == 0) {
                builder.removeHeader("Cache-Control");
            } else {
                builder.header("Cache-Control", cacheControlHeader);
            }
        }

        Request request = builder.build();
        Call clientCall = client.newCall(request);
        okhttp3.Response response = FirebasePerfOkHttpClient.execute(clientCall);
        int responseCode = response.code();
        // Codes from 300 upward, including redirects the client did not follow, count as failures.
        // The body is closed before throwing so the connection is released.
        if (responseCode >= 300) {
            response.body().close();
            throw new ResponseException(responseCode + " " + response.message(), networkPolicy, responseCode);
        }

        // fromCache is true exactly when a cache response is set.
        boolean fromCache = response.cacheResponse() != null;

        ResponseBody responseBody = response.body();
        return new Response(responseBody.byteStream(), fromCache, responseBody.contentLength());
    }

    /** Closes the disk cache of the client, if it has one. */
    @Override
    public void shutdown() {
        // Only an OkHttpClient exposes a cache; any other Call.Factory is left alone, and errors
        // while closing are ignored.
        if (client instanceof OkHttpClient && ((OkHttpClient) client).cache() != null) {
            try {
                ((OkHttpClient) client).cache().close();
            } catch (IOException ignored) {
            }
        }
    }
}
