/*
 * Adapts a CompletableSubscriber to BaseSubscriber. Completion and errors go straight to the
 * delegate, and onNext drops every item. The completable argument is not stored.
 */
package belvaren;

import rx.CompletableSubscriber;

public class CompletableObserverAdapter extends BaseSubscriber<Object> {
    public final CompletableSubscriber delegate;

    public CompletableObserverAdapter(rx.Completable completable, CompletableSubscriber subscriber) {
        super();
        delegate = subscriber;
    }

    @Override
    public void onCompleted() {
        delegate.onCompleted();
    }

    @Override
    public void onError(Throwable e) {
        delegate.onError(e);
    }

    @Override
    public void onNext(Object o) {

    }
}
