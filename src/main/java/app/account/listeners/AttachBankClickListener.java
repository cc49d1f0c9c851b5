/*
 * Builds a verification-flagged attach request from the bank account held by the fragment and
 * passes it to the fragment's presenter when clicked.
 */
package app.account.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.profile.addAccount.AddAccountConsentContract;
import com.talbetro.valvovo.activities.profile.addAccount.AddAccountConsentFragment;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachBankDto;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountModel;

public final class AttachBankClickListener implements View.OnClickListener {
	public final AddAccountConsentFragment fragment;

	public AttachBankClickListener(AddAccountConsentFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
        AddAccountConsentContract.Presenter presenter = (AddAccountConsentContract.Presenter) fragment.presenter;
        // The account is read at click time, so the fragment's bankAccount must already be set.
        // Only routing number, name, number and bank name are copied from it.
        BankAccountModel bankAccount = fragment.bankAccount;
        AttachBankDto attachBankDto = new AttachBankDto();
        attachBankDto.setRoutingNumber(bankAccount.getRoutingNumber());
        attachBankDto.setAccountName(bankAccount.getAccountName());
        attachBankDto.setAccountNumber(bankAccount.getAccountNumber());
        attachBankDto.setBankName(bankAccount.getBankName());
        // This request asks for the account to be verified, unlike the direct submit path in
        // SubmitBankAccountListener, which sends false.
        attachBankDto.setVerifyAccount(true);
        presenter.attachBank(attachBankDto);
	}
}
