/*
 * A single object used in two unrelated callback roles, reading target differently in each. As a
 * future-adapter resolver, it stores the completer in target as an AtomicReference. As a presenter
 * view action, it passes target as an ErrorModel to the address error display. A target of the
 * wrong type for the role in use fails its cast with ClassCastException.
 */
package app.valvovo.bind;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.profile.address.AddressListHandler;
import com.talbetro.valvovo.activities.profile.address.AddressUploadContract;
import com.talbetro.valvovo.api.ErrorModel;

import java.util.concurrent.atomic.AtomicReference;

public final class FrameWaitResolver implements CallbackToFutureAdapter.Resolver, MvpBasePresenter.ViewAction {
    public final Object target;

    public FrameWaitResolver(Object target, int kind) {
        this.target = target;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((AtomicReference) this.target).set(completer);
        // The adapter uses the returned object as a description of the future for debugging.
        return "textureViewImpl_waitForNextFrame";
    }

    @Override
    public void run(Object view) {
        AddressListHandler.showAddressesError((ErrorModel) this.target, (AddressUploadContract.View) view);
    }
}
