/*
 * Checked exception outside the ApiCallFailedException hierarchy, carrying an optional message.
 */
package com.talbetro.valvovo.api.exception;

public class InvalidQrCodeException extends Exception {

    public InvalidQrCodeException(){}

    public InvalidQrCodeException(String message) {
        super(message);
    }
}
