/*
 * Builds Retrofit service clients for the backend and runs calls asynchronously, handing results
 * to ApiResponseHandler. It also exposes the error localizer and lets callers change the base URL
 * and token.
 */
package com.talbetro.valvovo.api;

import okhttp3.Cache;

import retrofit2.Call;

public interface NoboPayApiCaller {

  <T> void doApiCall(Call<T> apiCall, ApiResponseHandler<T> handler);

  <T> T getApiClient(Class<T> serviceClass);

  <T> T getApiClient(Class<T> serviceClass, boolean authRequired);

  <T> T getApiClient(Class<T> serviceClass, boolean authRequired, Cache cache);

  LocalizeErrorModel getLocalizeErrorModel();

  void setApiId(int id);

  void updateBaseUrl(String baseUrl);

  void setToken(String token);
}
