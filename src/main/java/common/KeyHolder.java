package common;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the channel keys that ChannelCrypto picks by minute (index 0 to 9). The key values are not
 * part of this source tree; whoever provisions them adds them to keyList.
 */
public final class KeyHolder {

    public static final class KeyRegistry {
        /**
         * Starts empty and is shared and mutable. get(i) throws IndexOutOfBoundsException until
         * entry i has been added.
         */
        public static final List<String> keyList = new ArrayList<>();
    }
}
