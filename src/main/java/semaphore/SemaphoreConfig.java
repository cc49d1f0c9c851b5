package semaphore;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class SemaphoreConfig {
    /**
     * Assigned 0 in the static block and never changed.
     */
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
        // the system property is read, but its value is not used
        SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);
    }
}
