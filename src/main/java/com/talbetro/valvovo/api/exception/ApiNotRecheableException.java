/*
 * Subtype of ApiCallFailedException whose four constructors only forward the message and cause, so
 * any code that catches ApiCallFailedException also catches it.
 */
package com.talbetro.valvovo.api.exception;

public class ApiNotRecheableException extends ApiCallFailedException {
    public ApiNotRecheableException() {
    }

    public ApiNotRecheableException(String message) {
        super(message);
    }

    public ApiNotRecheableException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApiNotRecheableException(Throwable cause) {
        super(cause);
    }
}
