/*
 * Validates the add-bank form on click and, if every check passes, sends the entered account one
 * of two ways depending on microTxnEnabled. It goes either as a BankAccountModel to the fragment's
 * AccountAddListener or as an unverified AttachBankDto to the presenter. The two text-field checks
 * run even after a spinner check fails, so one click can raise up to three snackbars.
 */
package app.account.listeners;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.addAccount.AddBankAccountContract;
import com.talbetro.valvovo.activities.profile.addAccount.AddBankAccountFragment;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountModel;

public final class SubmitBankAccountListener implements View.OnClickListener {
	public final AddBankAccountFragment fragment;

	public SubmitBankAccountListener(AddBankAccountFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		AddBankAccountFragment fragment2 = fragment;
        boolean isValid;
        // Only the first missing spinner selection is reported
        if (!fragment2.isSpinnerSelected(fragment2.sp_bankName)) {
            SnackbarHelper.showSnackBar(fragment2.getActivity(), fragment2.rootLayout, fragment2.getResources().getString(R.string.select_a_bank), 1);
            isValid = false;
        } else if (!fragment2.isSpinnerSelected(fragment2.sp_district)) {
            SnackbarHelper.showSnackBar(fragment2.getActivity(), fragment2.rootLayout, fragment2.getResources().getString(R.string.select_a_district), 1);
            isValid = false;
        } else if (fragment2.isSpinnerSelected(fragment2.sp_branchName)) {
            isValid = true;
        } else {
            SnackbarHelper.showSnackBar(fragment2.getActivity(), fragment2.rootLayout, fragment2.getResources().getString(R.string.select_branch), 1);
            isValid = false;
        }
        // Only an empty string fails this check. A name made only of spaces passes and is sent as
        // an empty string after the trim below.
        if (fragment2.et_accountName.getText().toString().length() == 0) {
            SnackbarHelper.showSnackBar(fragment2.getActivity(), fragment2.rootLayout, fragment2.getResources().getString(R.string.enter_acc_name), 1);
            isValid = false;
        }
        if (fragment2.et_accountNumber.getText().toString().length() == 0) {
            SnackbarHelper.showSnackBar(fragment2.getActivity(), fragment2.rootLayout, fragment2.getResources().getString(R.string.enter_acc_number), 1);
            isValid = false;
        }
        // isValid is true only when all three spinners are selected and both text fields are
        // non-empty.
        if (isValid) {
            // When microTxnEnabled is set, the account goes to the listener instead of the
            // presenter, and only this model carries the branch name.
            if (fragment2.microTxnEnabled) {
                AddBankAccountFragment.AccountAddListener listener = fragment2.accountAddListener;
                BankAccountModel account = new BankAccountModel();
                // The routing number is not checked above, so it may be empty. Of the text fields,
                // only the account name is trimmed.
                account.setRoutingNumber(fragment2.et_routingNumber.getText().toString());
                account.setAccountName(fragment2.et_accountName.getText().toString().trim());
                account.setAccountNumber(fragment2.et_accountNumber.getText().toString());
                account.setBankName(fragment2.sp_bankName.getSelectedItem().toString());
                account.setBranchName(fragment2.sp_branchName.getSelectedItem().toString());
                listener.onAccountAdded(account);
            } else {
                AttachBankDto attachBankDto = new AttachBankDto();
                attachBankDto.setRoutingNumber(fragment2.et_routingNumber.getText().toString());
                attachBankDto.setAccountName(fragment2.et_accountName.getText().toString().trim());
                attachBankDto.setAccountNumber(fragment2.et_accountNumber.getText().toString());
                attachBankDto.setBankName(fragment2.sp_bankName.getSelectedItem().toString());
                // This path skips verification, in contrast to AttachBankClickListener, which sets
                // true.
                attachBankDto.setVerifyAccount(false);
                ((AddBankAccountContract.Presenter) fragment2.presenter).attachBank(attachBankDto);
            }
        }
	}
}
