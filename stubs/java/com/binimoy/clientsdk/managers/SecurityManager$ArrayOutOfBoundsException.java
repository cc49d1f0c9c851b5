// Stand-in for the IDTP client SDK (com.binimoy.clientsdk, not served): unchecked error of the SDK's security manager.
package com.binimoy.clientsdk.managers;

public class SecurityManager$ArrayOutOfBoundsException extends RuntimeException {

    public SecurityManager$ArrayOutOfBoundsException(String message) {
        super(message);
    }
}
