/*
 * Holds one target used by two callbacks. As a presenter view action it shows the target error
 * model on a transfer money verification view. As a synchronization critical section it loads
 * client metrics from the target store. The target's type must match the callback invoked.
 */
package app.ui.listeners;

import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyVerificationContract;
import com.talbetro.valvovo.activities.transfermoney.BankTransferResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;

public final class TransferErrorAction implements MvpBasePresenter.ViewAction, SynchronizationGuard.CriticalSection {
    public final Object target;


    public TransferErrorAction( Object obj, int i2) {
        this.target = obj;
    }

    @Override // com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction
    public void run(Object obj) {
        // obj must be a TransferMoneyVerificationContract.View.
        BankTransferResponseHandler.showTransferError((ErrorModel) this.target, (TransferMoneyVerificationContract.View) obj);
    }


    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        // The loaded metrics become the critical section's result.
        return ((ClientHealthMetricsStore)this.target).loadClientMetrics();
    }
}
