/*
 * Checked base exception for failed API calls. Its four constructors pass the message and cause
 * straight to Exception, and ApiNotRecheableException and InvalidAPIResponse extend it.
 */
package com.talbetro.valvovo.api.exception;

public class ApiCallFailedException extends Exception {
    public ApiCallFailedException() {
    }

    public ApiCallFailedException(String message) {
        super(message);
    }

    public ApiCallFailedException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiCallFailedException(Throwable cause) {
        super(cause);
    }
}
