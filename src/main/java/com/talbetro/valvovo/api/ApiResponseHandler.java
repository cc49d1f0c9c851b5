/*
 * Receives either the parsed response of one call or its ErrorModel.
 */
package com.talbetro.valvovo.api;

public interface ApiResponseHandler<T> {
  void onSuccess(T responseDto);

  void onError(ErrorModel errorModel);
}
