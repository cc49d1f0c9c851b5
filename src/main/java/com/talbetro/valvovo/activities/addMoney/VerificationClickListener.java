/*
 * Handles a click by its type code: 0 runs back on an AddMoneyVerificationActivity, and any other
 * code submits a PIN reset from a ResetPINActivity. The target must be of the activity class its
 * code expects, or the cast fails at click time.
 */
package com.talbetro.valvovo.activities.addMoney;

import android.view.View;

import app.mvp.BaseMvpActivity;
import com.talbetro.valvovo.activities.resetpin.ResetPINActivity;
import com.talbetro.valvovo.activities.resetpin.ResetPINContract;

public final class VerificationClickListener implements View.OnClickListener {

    public final Object $target;
    public final int $type;

    @Override
    public void onClick(View v) {
        switch ($type) {
            case 0:
                onClick((AddMoneyVerificationActivity) $target);
                break;
            default:
                onClick((ResetPINActivity) $target);
        }

    }

    public VerificationClickListener(BaseMvpActivity presenter, int type) {
        $type = type;
        $target = presenter;
    }

    void onClick(ResetPINActivity target) {
        int i = ResetPINActivity.DEFAULT_CODE;
        // When input validation fails, no reset request is sent.
        if (target.validateInputs()) {
            final ResetPINContract.Presenter resetPINPresenter =
                    (ResetPINContract.Presenter) target.presenter;
            resetPINPresenter.resetPin(target.buildResetPinDto());
        }
    }

    void onClick(AddMoneyVerificationActivity target) {
        int i = AddMoneyVerificationActivity.UNSET_RESULT;
        target.onBackPressed();
    }
}
