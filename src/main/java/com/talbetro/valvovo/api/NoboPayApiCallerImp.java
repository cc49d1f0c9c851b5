/*
 * Holds the connection settings: base URL, token, device ids and an optional cache. Every
 * getApiClient call builds a new Retrofit client from the current values, so a setter changes only
 * clients built after it. Authenticated clients share one AuthInterceptor, whose token is
 * refreshed from the token field each time such a client is built. Every client also gets a header
 * interceptor carrying the wallet and device ids. doApiCall wraps the caller's handler with the
 * localizer and the request's host and method.
 */
package com.talbetro.valvovo.api;

import android.os.Build;

import network.ApiClientFactory;
import network.AuthInterceptor;
import app.valvovo.http.HeaderInterceptor;

import okhttp3.Cache;

import retrofit2.Call;
import retrofit2.Retrofit;

public class NoboPayApiCallerImp implements NoboPayApiCaller {
  private String token;
  private String walletId;
  private String uuid;
  private String androidId;
  private String baseUrl;
  private Cache cache;
  /**
   * Set in the constructor from the raw token and reused by every authenticated client built
   * later.
   */
  private AuthInterceptor authInterceptor;

  public LocalizeErrorModel localizeErrorModel;

  /**
   * Copies the current token into the shared interceptor and adds the "token " prefix when it is
   * missing. For example, "abc" becomes "token abc", "token abc" stays as it is, and null stays
   * null. The branch that builds a new interceptor passes the token without the prefix.
   */
  private AuthInterceptor getAuthInterceptor() {
    if (authInterceptor != null) {
      String token = getToken();
      // add the "token " scheme prefix unless it is already present
      authInterceptor.token = token != null && !token.startsWith("token ") ? "token " + token : token;
    } else {
      authInterceptor = new AuthInterceptor(getToken());
    }

    return authInterceptor;
  }

  @Override
  public <T> void doApiCall(Call<T> apiCall, ApiResponseHandler<T> handler) {
    // Reads the host and method before enqueue, which starts the call asynchronously. A Retrofit
    // Call can be enqueued only once.
    Retrofit2ResponseHandler<T> responseHandler = new Retrofit2ResponseHandler<>(handler,
        localizeErrorModel, apiCall.request().url().host(), apiCall.request().method());
    apiCall.enqueue(responseHandler);
  }

  /**
   * Passes null for the cache even when the cache field is set; only the overload that takes a
   * Cache argument supplies one. The 120 is handed to ApiClientFactory as it is.
   */
  @Override
  public <T> T getApiClient(Class<T> serviceClass, boolean authRequired) {
    Retrofit retro;
    if (authRequired) {
      authInterceptor = getAuthInterceptor();
      retro = ApiClientFactory.create(getBaseUrl(), 120, null, authInterceptor, getMetaDataInterceptor());
    } else {
      retro = ApiClientFactory.create(getBaseUrl(), 120, null, getMetaDataInterceptor());
    }

    return retro.create(serviceClass);
  }

  @Override
  public <T> T getApiClient(Class<T> serviceClass, boolean authRequired, Cache cache) {
    Retrofit retro;
    if (authRequired) {
      authInterceptor = getAuthInterceptor();
      retro = ApiClientFactory.create(getBaseUrl(), 120, cache, authInterceptor, getMetaDataInterceptor());
    } else {
      retro = ApiClientFactory.create(getBaseUrl(), 120, cache, getMetaDataInterceptor());
    }

    return retro.create(serviceClass);
  }

  public NoboPayApiCallerImp(String baseUrl, String token, String walletId, String uuid, String androidId, LocalizeErrorModel localizeErrorModel) {
    this(baseUrl, token, walletId, uuid, androidId, null, localizeErrorModel);
  }

  /**
   * The interceptor starts with the raw token. The first authenticated getApiClient call then adds
   * the prefix through getAuthInterceptor.
   */
  public NoboPayApiCallerImp(String baseUrl, String token, String walletId, String uuid, String androidId, Cache cache, LocalizeErrorModel localizeErrorModel) {
    this.baseUrl = baseUrl;
    this.token = token;
    this.cache = cache;
    this.localizeErrorModel = localizeErrorModel;
    this.uuid = uuid;
    this.androidId = androidId;
    this.walletId = walletId;
    this.authInterceptor = new AuthInterceptor(token);
  }

  /**
   * A new interceptor is built for each client, so wallet and device ids changed by setters reach
   * clients built later. The getters turn null ids into "", and the literal version string and
   * number are passed as they are.
   */
  private HeaderInterceptor getMetaDataInterceptor() {
    return new HeaderInterceptor(
        getWalletId(),
        getUuid(),
        getAndroidId(),
        "1.2.7",
        Build.MODEL,
        String.valueOf(Build.VERSION.SDK_INT),
        51);
  }

  public String getAndroidId() {
    return androidId == null ? "" : androidId;
  }

  /**
   * Defaults to an authenticated client.
   */
  @Override
  public <T> T getApiClient(Class<T> serviceClass) {
    return getApiClient(serviceClass, true);
  }

  public String getBaseUrl() {
    return baseUrl;
  }

  public Cache getCache() {
    return cache;
  }

  @Override
  public LocalizeErrorModel getLocalizeErrorModel() {
    return localizeErrorModel;
  }

  public String getToken() {
    return token;
  }

  public String getUuid() {
    return uuid == null ? "" : uuid;
  }

  public String getWalletId() {
    return walletId == null ? "" : walletId;
  }

  public void setAndroidId(String androidId) {
    this.androidId = androidId;
  }

  /**
   * Forwards the id to the localizer, so every later call made through this caller uses the id to
   * decide how 5001 is replaced.
   */
  @Override
  public void setApiId(int apiId) {
    localizeErrorModel.setApiId(apiId);
  }

  public void setBaseUrl(String baseUrl) {
    this.baseUrl = baseUrl;
  }

  public void setCache(Cache cache) {
    this.cache = cache;
  }

  public void setLocalizeErrorModel(LocalizeErrorModel localizeErrorModel) {
    this.localizeErrorModel = localizeErrorModel;
  }

  /**
   * Takes effect only at the next authenticated getApiClient, when getAuthInterceptor copies the
   * new value into the shared interceptor.
   */
  @Override
  public void setToken(String token) {
    this.token = token;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  public void setWalletId(String walletId) {
    this.walletId = walletId;
  }

  /**
   * Changes only the stored URL. Clients built earlier keep the URL they were built with.
   */
  @Override
  public void updateBaseUrl(String baseUrl) {
    setBaseUrl(baseUrl);
  }
}
