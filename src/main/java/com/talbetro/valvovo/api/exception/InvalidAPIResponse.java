/*
 * Subtype of ApiCallFailedException that Retrofit2ResponseHandler catches while building an
 * ErrorModel from an error body; its constructors only forward to the parent.
 */
package com.talbetro.valvovo.api.exception;

public class InvalidAPIResponse extends ApiCallFailedException {
    public InvalidAPIResponse() {
    }

    public InvalidAPIResponse(String message) {
        super(message);
    }

    public InvalidAPIResponse(String message, Throwable cause) {
        super(message, cause);
    }

    public InvalidAPIResponse(Throwable cause) {
        super(cause);
    }
}
