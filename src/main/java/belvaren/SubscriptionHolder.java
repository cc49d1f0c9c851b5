/*
 * Declares a nested abstract Subscription whose schedule method takes an Action0 and returns a
 * Subscription.
 */
package belvaren;

import rx.Subscription;
import rx.functions.Action0;

public abstract class SubscriptionHolder {

    public abstract static class ActionSubscription implements Subscription {
        public abstract Subscription schedule(Action0 action0);
    }
}
