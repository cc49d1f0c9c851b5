/*
 * Drives the linked-account flows end to end against the test backend: adding a bank account
 * through its bank, district and branch pickers, verifying it with the micro-deposit amount,
 * listing only some accounts for transfer and add-money, and linking a mobile wallet from the
 * profile. The helpers chain together. openLinkedAccounts signs in and opens the drawer item,
 * addBankAccount fills the form and returns the record the backend stored, and list waits for a
 * RecyclerView and lays it out so its rows exist. Each test checks both the screen and
 * backend.state for the customer, so the visible result and the stored status are verified
 * together.
 */
package com.talbetro.valvovo.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.AddMoneyActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyActivity;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;
import com.talbetro.valvovo.activities.profile.addAccount.AddAccountSuccessActivity;
import com.talbetro.valvovo.activities.profile.addAccount.BankAccountsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;

public class LinkedAccountsTest extends AppTest {

    /** Signs in and opens the linked accounts from the drawer. */
    private PendingAccountActivity openLinkedAccounts() throws Exception {
        Activity main = signIn();
        ((CustomerMainActivity) main).navigationView.getMenu().performIdentifierAction(R.id.itemPendingAccount, 0);
        // next(main) gives the screen the drawer action started, and the cast fails if the drawer
        // item opened a different screen.
        return (PendingAccountActivity) next(main);
    }

    /** Picks the first real choice once the list has stopped changing: the form can load a list twice for one pick. */
    private static void pickFirst(Spinner spinner) {
        // The resource entry name is used only to label the two waits below, so a timeout names
        // the picker that stalled.
        String name = spinner.getResources().getResourceEntryName(spinner.getId());
        // The count must be above one because selection starts at position 1 below; position 0 is
        // never picked.
        waitFor("choices of " + name, () -> spinner.getCount() > 1);
        // The array holds the last adapter instance seen and the nanoTime it first appeared, so
        // the lambda can update both between polls.
        Object[] last = {spinner.getAdapter(), System.nanoTime()};
        // True only once the same adapter object has stayed in place for more than 500 ms
        // (500_000_000 ns). Each new adapter instance restarts the clock: an adapter swapped in
        // 300 ms after the first wait ends has to stay until 800 ms.
        waitFor("settled choices of " + name, () -> {
            if (spinner.getAdapter() != last[0]) {
                last[0] = spinner.getAdapter();
                last[1] = System.nanoTime();
            }
            return System.nanoTime() - (long) last[1] > 500_000_000L;
        });
        // Selecting only after the list has settled keeps the pick from landing on an adapter that
        // is about to be replaced.
        spinner.setSelection(1);
    }

    /** Bank, district, branch, details, consent: the account is sent for linking. */
    private JsonNode addBankAccount(PendingAccountActivity linked) throws Exception {
        click(linked, R.id.cvAddAccount);
        BankAccountsActivity add = (BankAccountsActivity) next(linked);
        // The order matters. District and branch choices fill in after the previous pick, so each
        // pickFirst waits for its own list in turn.
        pickFirst(add.findViewById(R.id.sp_bank_name));
        pickFirst(add.findViewById(R.id.sp_district));
        pickFirst(add.findViewById(R.id.sp_branch_name));
        EditText routing = add.findViewById(R.id.et_routing_number);
        // Waits for the form to fill the routing number by itself after the branch pick, before
        // the account name and number are typed.
        waitFor("routing number", () -> routing.length() > 0);
        ((EditText) add.findViewById(R.id.et_account_name)).setText("Rahim Uddin");
        ((EditText) add.findViewById(R.id.et_account_number)).setText("2050123456789");
        click(add, R.id.tv_continue);
        // Continue first shows a consent step. That step must echo the typed account number before
        // Agree is pressed.
        waitFor("consent", () -> shown(add.findViewById(R.id.btn_agree)));
        assertEquals("2050123456789", text(add, R.id.tv_account_number));
        click(add, R.id.btn_agree);
        assertEquals(AddAccountSuccessActivity.class, next(add).getClass());
        // Exactly one stored account is expected after one add. The record is returned so callers
        // can check its status, number and id.
        JsonNode accounts = backend.state(CUSTOMER).path("bankAccounts");
        assertEquals(1, accounts.size());
        return accounts.get(0);
    }

    /**
     * Waits until the adapter has at least one item, then measures at exactly 1000 px wide and at
     * most 2000 px tall and lays out. Without this layout, getChildAt would find no row views.
     */
    private static RecyclerView list(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        waitFor("list items", () -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > 0);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    @Test
    public void bankAccountIsAddedAsPending() throws Exception {
        JsonNode account = addBankAccount(openLinkedAccounts());
        assertEquals("PENDING", account.path("status").asText());
        assertEquals("2050123456789", account.path("account_number").asText());
        // A fresh screen is started directly, not through the drawer, so it loads its list after
        // the account already exists.
        PendingAccountActivity linked = (PendingAccountActivity) AppStart.start(new Intent(RuntimeEnvironment.getApplication(), PendingAccountActivity.class));
        assertEquals(1, list(linked, R.id.rvPendingAccounts).getAdapter().getItemCount());
        assertTrue(shown(linked.pendingBankHeader));
    }

    @Test
    public void pendingBankAccountIsVerifiedByTheMicroDepositOnly() throws Exception {
        PendingAccountActivity linked = openLinkedAccounts();
        JsonNode account = addBankAccount(linked);
        // The exact amount the backend deposited for this account id, as a plain decimal string
        // with no exponent.
        String micro = backend.microDeposit(account.path("id").asInt()).toPlainString();
        // The screen is restarted so its list includes the account added just now.
        linked = (PendingAccountActivity) AppStart.start(new Intent(linked, PendingAccountActivity.class));
        click(list(linked, R.id.rvPendingAccounts).getChildAt(0).findViewById(R.id.tv_add_token_amount));
        Activity msg = next(linked);
        click(msg, R.id.btnVerifyAccount);
        Activity amount = next(msg);
        ((EditText) amount.findViewById(R.id.etAmount)).setText("9.99".equals(micro) ? "9.98" : "9.99");
        click(amount, R.id.btnOkay);
        // A wrong amount is refused with a snackbar, and the stored status must still read
        // PENDING.
        waitFor("refusal", () -> snackbar(amount) != null);
        assertEquals("PENDING", backend.state(CUSTOMER).path("bankAccounts").get(0).path("status").asText());
        ((EditText) amount.findViewById(R.id.etAmount)).setText(micro);
        click(amount, R.id.btnOkay);
        // The right amount must change the stored status to VERIFIED; the success toast is checked
        // after that.
        waitFor("verified", () -> "VERIFIED".equals(backend.state(CUSTOMER).path("bankAccounts").get(0).path("status").asText()));
        waitFor("congratulations", () -> amount.getString(R.string.congrats_tp_account).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void verifiedAccountsAreListedForTransferAndAddMoney() throws Exception {
        CustomerMainActivity main = (CustomerMainActivity) signIn();
        // Two accounts are put straight into the backend, differing only in the final flag. Each
        // screen below must list exactly one of them.
        backend.addBankAccount(CUSTOMER, "060261726", "2050111122223", true);
        backend.addBankAccount(CUSTOMER, "090261725", "3050111122224", false);
        main.navigationView.getMenu().performIdentifierAction(R.id.itemCashOut, 0);
        TransferMoneyActivity transfer = (TransferMoneyActivity) next(main);
        // The RecyclerView is looked up through its id so list can wait for it and lay it out.
        assertEquals(1, list(transfer, transfer.sourceList.getId()).getAdapter().getItemCount());
        main.navigationView.getMenu().performIdentifierAction(R.id.itemCashIn, 0);
        AddMoneyActivity addMoney = (AddMoneyActivity) next(main);
        assertEquals(1, list(addMoney, addMoney.accountList.getId()).getAdapter().getItemCount());
    }

    @Test
    public void mobileWalletIsLinkedFromTheProfile() throws Exception {
        CustomerMainActivity main = (CustomerMainActivity) signIn();
        main.navigationView.getMenu().performIdentifierAction(R.id.itemProfile, 0);
        // The profile content appears after the drawer action, so the wait holds until its
        // linked-accounts row exists.
        waitFor("profile tab", () -> main.findViewById(R.id.layoutLinkedAccounts) != null);
        click(main, R.id.layoutLinkedAccounts);
        Activity accounts = next(main);
        click(accounts, R.id.tv_add_surecash_wallet);
        Activity wallet = next(accounts);
        ((EditText) wallet.findViewById(R.id.et_wallet_number)).setText("0171111111");
        ((EditText) wallet.findViewById(R.id.et_pin)).setText("1234");
        // The ten-digit number is refused with the invalid_account_no error set on the field
        // itself. The eleven-digit number that follows is accepted.
        click(wallet, R.id.btn_continue);
        assertEquals(wallet.getString(R.string.invalid_account_no), ((EditText) wallet.findViewById(R.id.et_wallet_number)).getError());
        ((EditText) wallet.findViewById(R.id.et_wallet_number)).setText("01812345678");
        click(wallet, R.id.btn_continue);
        // Linking finishes in the background, so the test polls the backend until exactly one
        // wallet is stored.
        waitFor("wallet linked", () -> backend.state(CUSTOMER).path("mfsAccounts").size() == 1);
        assertEquals("01812345678", backend.state(CUSTOMER).path("mfsAccounts").get(0).path("wallet_no").asText());
        waitFor("success", () -> wallet.getString(R.string.wallet_add_successful).equals(ShadowToast.getTextOfLatestToast()));
    }
}
