/*
 * Delivers the outcome of a verification call to the view that the presenter has attached when the
 * response arrives. Success calls onVerificationSuccess, and an error passes the ErrorModel's
 * message to showError. With no view attached, either outcome is dropped.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

public class VerifyAccountHandler implements ApiResponseHandler<Void> {
  /**
   * Kept so that getView() is read at callback time, not when the call starts.
   */
  public final PendingAmountInputPresenter presenter;

  public VerifyAccountHandler(PendingAmountInputPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(Void data) {
    PendingAmountInputContract.View view = presenter.getView();
    if (view != null) {
      notifySuccess(view);
    }
  }

  @Override
  public void onError(ErrorModel err) {
    // only notify while a view is attached
    PendingAmountInputContract.View view = presenter.getView();
    if (view != null) {
      notifyError(err, view);
    }
  }

  private static void notifySuccess(PendingAmountInputContract.View vw) {
    vw.onVerificationSuccess();
  }

  private static void notifyError(ErrorModel err, PendingAmountInputContract.View vw) {
    vw.showError(err.getMessage());
  }
}
