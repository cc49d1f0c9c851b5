/*
 * Acts as either a Mosby view action or a LiveData observer, depending on what the constructor
 * receives. As an action, the target must be an ErrorModel, which is shown on the add-money view
 * through PresenterResponseHandler.showError. As an observer, the target must be a MessageFragment
 * whose presenter reloads messages on every change.
 */
package com.talbetro.valvovo.activities.addMoney;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.message.MessageContract;
import com.talbetro.valvovo.activities.message.MessageFragment;
import com.talbetro.valvovo.api.ErrorModel;

public final class MessageObserverAction implements MvpBasePresenter.ViewAction, Observer {
    public final Object $target;

    void onChanged(MessageFragment fragment, Bundle args) {
        int defaultFlags = MessageFragment.DEFAULT_FLAGS;
        ((MessageContract.Presenter) fragment.presenter).loadMessages();
    }

    @Override
    public void run(Object $this$makeViewAction) {
        PresenterResponseHandler.showError((ErrorModel) $target, (AddMoneyContract.View) $this$makeViewAction);
    }

    @Override
    public void onChanged(Object $noName_0) {
        // Any emitted value other than a Bundle or null throws ClassCastException.
        onChanged((MessageFragment) $target, (Bundle) $noName_0);
    }

    public MessageObserverAction(Object target) {
        $target = target;
    }
}
