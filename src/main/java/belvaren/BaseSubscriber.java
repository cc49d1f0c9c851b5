package belvaren;

import rx.Observer;
import rx.Producer;
import rx.Subscription;

public abstract class BaseSubscriber<T> implements Observer<T>, Subscription {
    public final BaseSubscriber<?> parent;

    public Producer producer;

    /**
     * Long.MIN_VALUE means nothing has been requested yet. Any real request is zero or more.
     */
    public long requested = Long.MIN_VALUE;

    public final rx.internal.util.SubscriptionList subscriptions;

    /**
     * Constructor for creating {@link BaseSubscriber} with no parent.
     */
    public BaseSubscriber() {
        this(null, false);
    }

    /**
     * Constructor for creating {@link BaseSubscriber} with given parent.
     *
     * @param parent        The parent Subscriber.
     * @param shareSubscriptions Whether to share the parent's subscription list.
     */
    public BaseSubscriber(BaseSubscriber<?> parent, boolean shareSubscriptions) {
        this.parent = parent;
        // The parent's list is shared only when the flag is set and a parent exists. Unsubscribing
        // either one then ends both.
        this.subscriptions = (!shareSubscriptions || parent == null) ? new rx.internal.util.SubscriptionList() : parent.subscriptions;
    }

    public void onStart() {
        // nothing by default
    }

    /**
     * Requests from the Publisher the specified amount.
     * If not called then unlimited amount will be produced.
     *
     * @param n the amount requested
     */
    public final void request(long n) {
        // Zero is accepted. Before a producer exists, a first request of 0 leaves requested at 0,
        // which is later passed on as 0 rather than as unlimited.
        if (n < 0) {
            throw new IllegalArgumentException("number requested cannot be negative: " + n);
        }

        // Once a producer is set, n goes straight to it and requested is no longer updated.
        Producer producer = null;
        synchronized (this) {
            if (this.producer == null) {
                long req = requested;
                // check if initial amount already requested
                if (req == Long.MIN_VALUE) {
                    // initial amount was not requested before so set it to 'n'
                    requested = n;
                } else {
                    // add 'n' to existing initial request
                    req += n;
                    // additional check for potential overflow
                    if (req >= 0) {
                        // For example, requested = Long.MAX_VALUE - 5 plus n = 10 wraps negative,
                        // so requested is capped at Long.MAX_VALUE.
                        requested = req;
                    } else {
                        // cap at Long.MAX_VALUE in case of overflow
                        requested = Long.MAX_VALUE;
                    }
                }
                // nothing else to do
                return;
            }
            // need to delegate to producer
            producer = this.producer;
        }
        // call request out side of synchronized
        producer.request(n);
    }

    @Override
    public final void unsubscribe() {
        subscriptions.unsubscribe();
    }

    @Override
    public final boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }




    /**
     * Fields are read under the lock, but the producer or parent is called outside it.
     */
    public void setProducer(Producer p) {
        long toRequest;
        BaseSubscriber<?> parent;
        boolean passToParent = false;
        synchronized (this) {
            toRequest = requested;
            producer = p;
            parent = this.parent;
            // A parent exists and no request has been made, so the producer goes up to the parent.
            passToParent = parent != null && requested == Long.MIN_VALUE;
        }

        if (passToParent) {
            // middle operator ... we pass through unless a request has been made
            parent.setProducer(p);
        } else {
            // we execute the request with whatever has been requested (or Long.MAX_VALUE)
            if (toRequest == Long.MIN_VALUE) {
                // No request was made, so the producer is asked for an unbounded amount.
                p.request(Long.MAX_VALUE);
            } else {
                p.request(toRequest);
            }
        }

    }

}
