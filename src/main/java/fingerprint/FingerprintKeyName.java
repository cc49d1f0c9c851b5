package fingerprint;

import security.FingerprintUtil;

/**
 * The fingerprint key name for a user on an install, as registered with the server.
 */
public final class FingerprintKeyName {

    /**
     * Static helpers only.
     */
    private FingerprintKeyName() {
    }

    public static String build(int userId, String deviceId) {
        return FingerprintUtil.getKeyName(userId, deviceId);
    }
}
