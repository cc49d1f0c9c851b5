/*
 * Checked exception type whose three constructors pass a message, a cause, or both straight to
 * Exception.
 */
package com.talbetro.drarilio.helper;

public class QRException extends Exception {

    public QRException(String message) {
        super(message);
    }

    public QRException(String message, Throwable cause) {
        super(message, cause);
    }

    public QRException(Throwable cause) {
        super(cause);
    }
}
