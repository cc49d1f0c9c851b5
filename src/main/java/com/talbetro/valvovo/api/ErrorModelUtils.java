/*
 * Reads an OkHttp error body and parses it into ErrorModel with Jackson. A failure to read the
 * body and a failure to parse it are each wrapped in InvalidAPIResponse, with a different message
 * for each.
 */
package com.talbetro.valvovo.api;

import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.talbetro.valvovo.api.exception.InvalidAPIResponse;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ErrorModelUtils {

  private ErrorModelUtils() {

  }

  public static ErrorModel getErrorModel(ResponseBody response) throws InvalidAPIResponse {
    String json;
    try {
      // string() reads the whole body and consumes it, so the body cannot be read a second time
      // after this call.
      json = response.string();
    } catch (IOException e) {
      throw new InvalidAPIResponse("Failed to get response", e);
    }

    // Logged before parsing, so the raw body shows up in the debug log even when parsing then
    // fails.
    Log.d("walletapp", json);
    try {
      return getErrorModelFromString(json);
    } catch (IOException e) {
      throw new InvalidAPIResponse("Response body is not a valid JSON", e);
    }
  }

  private static ErrorModel getErrorModelFromString(String jsonString) throws IOException {
    // A new ObjectMapper with default settings is built on every call.
    ObjectMapper mapper = new ObjectMapper();
    return mapper.readValue(jsonString, ErrorModel.class);
  }
}
