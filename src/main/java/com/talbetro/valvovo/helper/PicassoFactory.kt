/*
 * Builds a Picasso instance whose OkHttp client adds an Authorization header to every image
 * request, using the current session token. Load failures go to a listener that only prints the
 * stack trace. Each call creates a new client and a new Picasso instance.
 */
package com.talbetro.valvovo.helper

import android.content.Context
import android.net.Uri
import com.squareup.picasso.Picasso
import downloader.OkHttpDownloader
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import app.prefs.UserSession

object PicassoFactory {
    @JvmStatic
    fun createPicasso(context: Context?): Picasso {
        val httpClientBuilder = OkHttpClient.Builder()
        // The token is read when each request runs, not when the client is built, so a token that
        // changes later is still picked up.
        val interceptor =
            Interceptor { chain ->
                val original: Request = chain.request()

                // Request customization: add request headers
                val requestBuilder: Request.Builder =
                    original.newBuilder()
                        .addHeader(
                            "Authorization",
                            "Token " + UserSession.instance.jwtToken
                        )
                val request: Request = requestBuilder.build()
                chain.proceed(request)
            }

        // Add interceptor to the client builder.
        httpClientBuilder.addInterceptor(interceptor)
        val okHttpClient: OkHttpClient = httpClientBuilder.build()
        val errListener =
            Picasso.Listener { picasso: Picasso?, uri: Uri?, exception: Exception ->
                exception.printStackTrace()
            }

        // A null context throws only after the client has been built.
        if (context == null) {
            throw IllegalArgumentException("Context must not be null.")
        } else {
            // The application context is passed to the builder instead of the given context.
            val context2: Context = context.applicationContext

            val downloader = OkHttpDownloader(okHttpClient)

            return Picasso.Builder(context2)
                .downloader(downloader)
                .listener(errListener)
                .build()
        }
    }
}
