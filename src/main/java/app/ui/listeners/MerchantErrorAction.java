/*
 * Holds one target used by two unrelated callbacks. onSwiped treats it as the merchant payment
 * activity and starts a transaction action. run treats it as an error model and shows it on a
 * security question view. Only the callback matching the target's type may be invoked.
 */
package app.ui.listeners;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.profile.securityQuestion.SecurityQuestionUploadContract;
import com.talbetro.valvovo.activities.profile.securityQuestion.ViewResponseHandler;
import com.talbetro.valvovo.activities.transaction.txnHelper.SwipeControllerActions;
import com.talbetro.valvovo.api.ErrorModel;

import app.common.TransactionActionHelper;

public final class MerchantErrorAction implements SwipeControllerActions, MvpBasePresenter.ViewAction {
    public final Object target;

    public MerchantErrorAction( Object obj) {
        this.target = obj;
    }

    @Override // com.talbetro.valvovo.activities.transaction.txnHelper.SwipeControllerActions
    public void onSwiped(int i2) {
        MerchantPaymentActivity merchantPaymentActivity = (MerchantPaymentActivity)  this.target;
        // The swipe value is passed on unchanged together with the activity's adapter.
        TransactionActionHelper.startTransactionAction(merchantPaymentActivity, merchantPaymentActivity.adapter, i2);
    }

    @Override // com.hannesdorfmann.mosby3.mvp.MvpBasePresenter.ViewAction
    public void run(Object obj) {
        // obj is the view the presenter supplies when running the action, and it must be a
        // SecurityQuestionUploadContract.View.
        ViewResponseHandler.showError((ErrorModel)  this.target, (SecurityQuestionUploadContract.View) obj);
    }
}
