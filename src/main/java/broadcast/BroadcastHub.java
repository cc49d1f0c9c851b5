package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * In-process broadcast registry (one per process): receivers maps each receiver to its
 * registrations, actions maps each action to the registrations listening for it. Callers lock
 * receivers while changing either map.
 */
public final class BroadcastHub {

    private static final Object LOCK = new Object();
    private static BroadcastHub instance;

    public final HashMap<BroadcastReceiver, ArrayList<Registration>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<Registration>> actions = new HashMap<>();

    private BroadcastHub(Context appContext) {
    }

    public static BroadcastHub getInstance(Context context) {
        // A class-wide lock, so two first calls cannot create two hubs.
        synchronized (LOCK) {
            if (instance == null) {
                // Created from the application context, so the first caller's activity does not
                // determine the hub.
                instance = new BroadcastHub(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** One receiver registered for one filter. */
    public static final class Registration {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean dead;

        public Registration(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
