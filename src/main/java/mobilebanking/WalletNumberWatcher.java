package mobilebanking;

import android.text.Editable;
import android.text.TextWatcher;

import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;

/**
 * Keeps the activity's wallet number in step with the account number field and re-evaluates the
 * submit button after every change.
 */
public final class WalletNumberWatcher implements TextWatcher {
    public final LinkMobileBankAccountActivity activity;

    public WalletNumberWatcher(LinkMobileBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimmed, so leading or trailing spaces never reach walletNumber; the field itself keeps
        // them.
        activity.walletNumber = s.toString().trim();
        // Runs after walletNumber is set, so the submit check sees the new value.
        activity.updateSubmitState();
    }
}
