/*
 * Extends ErrorDto with the HTTP status and a finished flag. toString reports code, message,
 * errors and httpCode but leaves the flag out, and LocalizeErrorModelImp logs this string for
 * unknown codes.
 */
package com.talbetro.valvovo.api;

import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.dto.error.ErrorDto;

public class ErrorModel extends ErrorDto {
  private int httpCode;
  /**
   * Read and written through isFinished and setFinished, not through getter and setter names that
   * match the field.
   */
  private boolean allTaskFinished;

  public ErrorModel() {

  }

  public ErrorModel(String message) {
    this.message = message;
  }

  @Override
  public String toString() {
    MoreObjects.ToStringHelper toStringHelper = MoreObjects.toStringHelper(this);
    toStringHelper.add("code", code);
    toStringHelper.add("message", message);
    toStringHelper.add("errors", errors);
    toStringHelper.add("httpCode", httpCode);
    return toStringHelper.toString();
  }

  public int getHttpCode() {
    return httpCode;
  }

  public boolean isFinished() {
    return allTaskFinished;
  }

  public void setFinished(boolean finished1) {
    this.allTaskFinished = finished1;
  }

  public void setHttpCode(int httpCode) {
    this.httpCode = httpCode;
  }
}
