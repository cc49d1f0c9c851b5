/*
 * Serves two unrelated callers through one payload: as a ViewAction it shows the payload as an
 * error on a transaction details view, and as a future resolver it stores the completer in the
 * payload's AtomicReference.
 */
package app.otp.ui;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsContract;
import com.talbetro.valvovo.api.ErrorModel;

import java.util.concurrent.atomic.AtomicReference;

public final class ViewActionResolver implements MvpBasePresenter.ViewAction, CallbackToFutureAdapter.Resolver {
  public final Object payload;

  public ViewActionResolver(Object obj, int i) {
    this.payload = obj;
  }

  @Override
  public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
    ((AtomicReference) this.payload).set(completer);
    // The returned string only labels the future.
    return "imageCapture";
  }

  @Override
  public void run(Object obj) {
    ((TransactionDetailsContract.View) obj).showError((ErrorModel) this.payload);
  }
}
