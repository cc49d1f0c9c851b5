/*
 * Puts localized text into an ErrorModel, based on either an HTTP status or a thrown cause.
 */
package com.talbetro.valvovo.api;

public interface LocalizeErrorModel {
  ErrorModel getLocalizedDto(ErrorModel dto, int statusCode);

  ErrorModel getLocalizedDto(ErrorModel dto, Throwable cause, String apiRef);

  void setApiId(int apiId);
}
