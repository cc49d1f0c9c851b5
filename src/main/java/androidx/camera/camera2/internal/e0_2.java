package androidx.camera.camera2.internal;

import android.content.Intent;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountsAdapter;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyActivity;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyVerificationActivity;

/**
 * The app's own account-select listener of the transfer screen (R8 placed it in this package): a
 * tapped account opens the verification screen with the entered amount, once the amount is valid.
 */
public final class e0_2 implements AddedAccountsAdapter.ItemClickListener {
    public final TransferMoneyActivity activity;

    public e0_2(TransferMoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AddedAccountModel addedAccount) {
        double amount = activity.getAmountValue();
        // Below 1, e.g. 0.5, the user stays here with the error shown on the amount field.
        if (amount < 1) {
            activity.amountInput.setError(activity.getString(R.string.enter_amount_greater_zero));
            activity.amountInput.requestFocus();
            return;
        }
        Intent intent = new Intent(activity, TransferMoneyVerificationActivity.class);
        intent.putExtra("data", addedAccount);
        // The amount goes as a double under "amount", next to the account under "data".
        intent.putExtra("amount", amount);
        activity.startActivity(intent);
    }
}
