/*
 * Fills in the message of an ErrorModel with localized text. A server error whose code is known
 * gets the mapped text; two of those codes are formatted with digits taken from the server's own
 * message. Unknown codes get the generic text and the whole model is logged. A failure that
 * arrives as a throwable is first mapped by exception type to an internal code, then looked up.
 * The apiId set through setApiId decides how code 5001 is replaced.
 */
package com.talbetro.valvovo.api;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.exception.InvalidAPIResponse;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import logging.AppLogger;

public class LocalizeErrorModelImp implements LocalizeErrorModel {
  public Context context;
  public ApiErrorMessage apiErrorMessage;
  /**
   * Starts at 0, which matches neither API id, so 5001 is not replaced until setApiId is called.
   * The value then stays for every later call on this instance.
   */
  public int apiId;

  private void logThrowableErrors(int code, String errorMessage, String apiRef) {
    AppLogger.getInstance().log("ThrowableErrorModel{message='" + errorMessage + "', code=" + code
        + ", apiRef='" + apiRef + "'}");
  }

  public LocalizeErrorModelImp(Context context) {
    this.context = context;
    apiErrorMessage = ApiErrorMessage.get(context);
  }

  private void logUnknownErrorCode(ErrorModel dto) {
    AppLogger.getInstance().log(dto.toString());
  }

  /**
   * Gathers every digit of msg in order and drops the first skip of them. Digits from separate
   * numbers run together: "max 3 per 500" with skip 1 gives "500", and "a1b2" with skip 0 gives
   * "12". A null msg throws on msg.length().
   */
  private String searchForNumbers(String msg, int skip) {
    StringBuilder pure = new StringBuilder();
    for (int i = 0; i < msg.length(); i++) {
      if (Character.isDigit(msg.charAt(i))) {
        if (skip > 0) {
          skip--;
          continue;
        }
        pure.append(msg.charAt(i));
      }
    }
    return pure.toString();
  }

  @Override
  public ErrorModel getLocalizedDto(ErrorModel dto, int statusCode) {
    Log.e("NetworkCallFailed", "Network call failed with http error: " + statusCode);

    if (apiErrorMessage.hasCode(dto.getCode())) {
      // For 4023 and 4426, the text is read from the context's resources, which follow the device
      // locale, and is used as a format string. These two do not go through ApiErrorMessage.
      if (dto.getCode() == 4023) {
        String message = context.getResources().getString(R.string.e4023);
        message = String.format(message, searchForNumbers(dto.getMessage(), 1));
        dto.setMessage(message);
      } else if (dto.getCode() == 4426) {
        String message = context.getResources().getString(R.string.e4426);
        message = String.format(message, searchForNumbers(dto.getMessage(), 0));
        dto.setMessage(message);
      } else {
        dto.setMessage(apiErrorMessage.getMessage(dto.getCode(), apiId));
      }
    } else {
      // Receives the generic unknown-error text, because getGeneralErrorMessageWithCode ignores
      // its argument.
      dto.setMessage(apiErrorMessage.getGeneralErrorMessageWithCode(String.valueOf(statusCode)));
      logUnknownErrorCode(dto);
    }
    return dto;
  }

  @Override
  public ErrorModel getLocalizedDto(ErrorModel dto, Throwable cause, String apiRef) {
    Log.e("NetworkCallFailed", cause.getMessage(), cause);
    int code;
    // The order of the checks matters. SocketTimeoutException, UnknownHostException and Jackson's
    // JsonProcessingException are all IOException subclasses, so testing IOException first would
    // turn them all into 9052.
    if (cause instanceof SocketTimeoutException) {
      code = 5040;
    } else if (cause instanceof JsonProcessingException) {
      code = 9050;
    } else if (cause instanceof UnknownHostException) {
      code = 40404;
    } else if (cause instanceof IOException) {
      code = 9052;
    } else if (cause instanceof InvalidAPIResponse) {
      code = 9050;
    } else {
      code = 5020;
    }
    logThrowableErrors(code, cause.getMessage(), apiRef);
    // Passes apiId 0, so 5001 is never replaced here. Every code chosen above is in the map.
    dto.setMessage(apiErrorMessage.getMessage(code, 0));
    return dto;
  }

  @Override
  public void setApiId(int id) {
    apiId = id;
  }
}
