/*
 * Reads the typed wallet number and, if it is not empty, picks one of two presenter calls. A
 * number whose first 11 characters match the host's phoneNumber, or the wallet of a session with a
 * non-null user type, is linked at once through linkAccount with the OTP flag already set. Any
 * other number goes to submitAccountDetails along with the device identifiers from AppInfo.
 */
package registration.mobilebanking;

import android.view.View;

import com.google.common.base.Strings;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountContract;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;

import app.prefs.AppInfo;
import app.prefs.UserSession;

/**
 * The submit button: when a wallet number is typed, links it directly if it matches the prefilled
 * phone or the signed-in wallet, otherwise hands it to the presenter's submitAccountDetails.
 */
public final class SubmitWalletClickListener implements View.OnClickListener {

    public final LinkMobileBankAccountActivity activity;

    public SubmitWalletClickListener(LinkMobileBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkMobileBankAccountActivity host = activity;

        // The whole text is kept in walletNumber and sent as the wallet number when linking; only
        // its first 11 characters are used in the comparisons.
        host.walletNumber = host.binding.accountNumberInput.getText().toString();
        if (!Strings.isNullOrEmpty(host.walletNumber)) {
            // substring(0, 11) needs at least 11 characters. A null phoneNumber skips straight to
            // the session check.
            if (host.phoneNumber == null || !host.phoneNumber.equals(host.walletNumber.substring(0, 11))) {
                UserSession userSession = UserSession.instance;
                // Example: with no session, or with a session whose userType is null, the number
                // goes to submitAccountDetails even if it equals userWallet.
                if (userSession == null || userSession.userType == null ||
                        !userSession.userWallet.equals(host.walletNumber.substring(0, 11))) {
                    ((LinkMobileBankAccountContract.Presenter) host.presenter).submitAccountDetails(AppInfo.getInstance(host.context).randomUuid, AppInfo.getInstance(host.context).androidId, host.walletNumber.substring(0, 11));
                } else {
                    // Same DTO as the phone-match branch: MFS account type, the selected wallet,
                    // the full typed number and OTP marked as verified.
                    LinkMobileBankingAccountDto dto = new LinkMobileBankingAccountDto();
                    dto.setAccountType(EnumConstant.AccountType.MFS.name());
                    dto.setMfsType(host.selectedMfs);
                    dto.setWalletNo(host.walletNumber);
                    dto.setOtpVerified(true);
                    ((LinkMobileBankAccountContract.Presenter) host.presenter).linkAccount(dto);
                }
            } else {
                LinkMobileBankingAccountDto dto = new LinkMobileBankingAccountDto();
                dto.setAccountType(EnumConstant.AccountType.MFS.name());
                dto.setMfsType(host.selectedMfs);
                dto.setWalletNo(host.walletNumber);
                dto.setOtpVerified(true);
                ((LinkMobileBankAccountContract.Presenter) host.presenter).linkAccount(dto);
            }
        }
    }
}
