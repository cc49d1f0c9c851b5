/*
 * Cashes out from the customer wallet to a linked bank account or MFS wallet through the transfer
 * screens, then checks balances and refusals. transfer taps the first listed account and returns
 * the verification screen. Accounts are linked in the backend before the screen opens, because it
 * loads them when opened.
 */
package com.talbetro.valvovo.payments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;
import com.talbetro.valvovo.activities.transaction.PendingTransactionDetailsActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyActivity;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyVerificationActivity;

import org.junit.Test;

import java.math.BigDecimal;

import host.AppStart;

public class TransferMoneyTest extends PaymentTest {
    private static final String ACCOUNT = "1234567890", ROUTING = "060261726";

    /** Opens the transfer screen, enters the amount and taps the first listed account. */
    private static Activity transfer(Activity main, String amount) throws Exception {
        TransferMoneyActivity screen = (TransferMoneyActivity) tile(main, R.id.cl_bank_transfer);
        RecyclerView list = screen.sourceList;
        waitFor("linked accounts", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The amount is entered before the account is tapped, because the tap goes straight on to
        // verification.
        screen.amountInput.setText(amount);
        // findViewHolderForAdapterPosition only finds laid-out holders, so the list is first
        // measured and laid out at a fixed 1080 by 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cv_parent));
        return next(screen);
    }

    @Test
    public void cashOutToBank() throws Exception {
        Activity main = signIn();
        // Linked after sign-in but before the transfer screen opens and loads its list.
        backend.linkBank(CUSTOMER, ACCOUNT, ROUTING, true);
        Activity verify = transfer(main, "1000");
        confirmPin(verify, PIN);
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        // 5000.00 less 1000 would be 4000.00; the asserted 3995.00 means 5.00 more leaves the
        // wallet.
        assertEquals(new BigDecimal("3995.00"), backend.balance(CUSTOMER));

        // With transfers left pending the result screen changes, but 200 plus 5.00 is still
        // debited: 3995.00 becomes 3790.00.
        backend.setBankTransfersPending(true);
        verify = transfer(main, "200");
        confirmPin(verify, PIN);
        assertEquals(PendingTransactionDetailsActivity.class, next(verify).getClass());
        assertEquals(new BigDecimal("3790.00"), backend.balance(CUSTOMER));
    }

    /** No screen lists MFS wallets for a transfer (TransferMoneyActivity shows verified banks only): the verification screen is opened as it would be. */
    @Test
    public void cashOutToMfsWallet() throws Exception {
        Activity main = signIn();
        backend.linkMfs(CUSTOMER, RECEIVER, "SURECASH");
        AddedAccountModel wallet = new AddedAccountModel();
        wallet.setAccountNumber(RECEIVER);
        wallet.setName("SureCash");
        wallet.setType("MFS Wallet");
        // The amount extra is a double. 5000.00 less 500.10 would be 4499.90, so the asserted
        // 4492.40 takes 7.50 beyond the amount.
        Activity verify = AppStart.start(new Intent(main, TransferMoneyVerificationActivity.class).putExtra("data", wallet).putExtra("amount", 500.1));
        confirmPin(verify, PIN);
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        assertEquals(new BigDecimal("4492.40"), backend.balance(CUSTOMER));
    }

    @Test
    public void failedChecksMoveNothing() throws Exception {
        Activity main = signIn();
        // An unverified bank link is not listed, so the list loads empty and its add-new action
        // leads to the pending accounts screen.
        backend.linkBank(CUSTOMER, "99887766", ROUTING, false);
        TransferMoneyActivity empty = (TransferMoneyActivity) tile(main, R.id.cl_bank_transfer);
        waitFor("accounts answer", () -> empty.sourceList.getAdapter() != null);
        assertEquals(0, empty.sourceList.getAdapter().getItemCount());
        click(empty, R.id.txt_add_new);
        assertEquals(PendingAccountActivity.class, next(empty).getClass());

        backend.linkBank(CUSTOMER, ACCOUNT, ROUTING, true);
        // 6000 is over the 5000.00 balance and is refused with e4005; a wrong PIN then gives
        // e4010, and neither debits anything.
        Activity verify = transfer(main, "6000");
        confirmPin(verify, PIN);
        waitForSnackbar(verify, verify.getString(R.string.e4005));
        verify = transfer(main, "500");
        confirmPin(verify, "9999");
        waitForSnackbar(verify, verify.getString(R.string.e4010));
        assertEquals(new BigDecimal("5000.00"), backend.balance(CUSTOMER));
    }
}
