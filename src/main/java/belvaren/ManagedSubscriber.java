package belvaren;

import rx.Subscription;

/**
 * unsubscribe and isUnsubscribed both delegate to the same subscriptions object, so this class
 * keeps no unsubscribed state of its own.
 */
public abstract class ManagedSubscriber<T> implements Subscription {

    public final rx.internal.util.SubscriptionList subscriptions = new rx.internal.util.SubscriptionList();

    /**
     * Handles an emitted value.
     * @param value the emitted value
     */
    public abstract void handleNext(T value);


    /**
     * Handles an error.
     *
     * @param error encountered error
     */
    public abstract void handleError(Throwable error);


    /**
     * Unsubscribes the underlying subscription list.
     * @see BaseSubscriber#unsubscribe()
     */
    @Override
    public final void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public final boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

}
