package semaphore;

import kotlinx.coroutines.internal.q_2;

public final class SemaphoreConfig {
    /**
     * Assigned 0 in the static block and never changed.
     */
    public static final int INITIAL_INDEX;

    static {
        INITIAL_INDEX = 0;
        // the system property is read, but its value is not used
        q_2.c("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null);
    }
}
