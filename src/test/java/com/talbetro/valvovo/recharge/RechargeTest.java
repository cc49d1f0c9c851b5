/*
 * Recharges mobile numbers from the customer wallet through MobileRechargeActivity, then checks
 * balances, the refusals and the repeat-from-history path. open signs in and can first pay given
 * numbers through the backend so they appear as recent recharges. submit fills the form and
 * confirm enters the PIN. Each completed recharge is checked through the next screen and the
 * wallet balance.
 */
package com.talbetro.valvovo.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.helper.view.PinEntryView;
import com.talbetro.valvovo.history.HistoryTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.prefs.UserSession;

public class RechargeTest extends AppTest {

    private MobileRechargeActivity open(String... rechargedBefore) throws Exception {
        Activity main = signIn();
        // Each number is paid 50 before the screen opens. This debits the wallet and gives the
        // screen a recent recharge to load.
        for (String number : rechargedBefore) backend.pay(CUSTOMER, number, new BigDecimal("50"));
        click(main, R.id.cl_mobile_recharge);
        return (MobileRechargeActivity) next(main);
    }

    /** Fills the form (operator: its row in the operator dialog, -1 for none) and taps recharge. */
    private static void submit(MobileRechargeActivity recharge, String number, int operator, String amount) {
        recharge.mobileInput.setText(number);
        // A negative operator leaves none chosen; otherwise the operator dialog opens and the row
        // at that index is tapped.
        if (operator >= 0) {
            click(recharge, R.id.cl_operator);
            // The latest dialog is the one the tap on cl_operator just opened.
            RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.rv_operator);
            click(HistoryTest.row(rows, operator));
        }
        recharge.amountInput.setText(amount);
        click(recharge, R.id.buttonRechargeMoney);
    }

    /**
     * Returns the same screen so the call can be chained into next().
     */
    private static Activity confirm(Activity verify) {
        ((PinEntryView) verify.findViewById(R.id.pin_entry_view)).getEditText().setText(PIN);
        click(verify, R.id.btnPay);
        return verify;
    }

    @Test
    public void rechargeDebitsWallet() throws Exception {
        MobileRechargeActivity recharge = open();
        // Row 3 of the operator list is Robi, whose name the verification screen shows.
        submit(recharge, "01899999999", 3, "100");
        Activity verify = confirm(next(recharge));
        assertEquals("Robi", text(verify, R.id.tv_operator_name));
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        assertEquals(new BigDecimal("4900.00"), backend.balance(CUSTOMER));
    }

    @Test
    public void recentRechargeIsRepeated() throws Exception {
        MobileRechargeActivity recharge = open("01811111111");
        // The 50 paid to 01811111111 in open is the single recent recharge.
        waitFor("recent recharges", () -> recharge.historyAdapter != null && recharge.historyAdapter.getItemCount() == 1);
        // Swiping it opens a new recharge screen with the number, operator and amount already
        // filled in.
        HistoryTest.swipe(recharge.rechargeHistoryList, 0);
        MobileRechargeActivity again = (MobileRechargeActivity) next(recharge);
        assertEquals("01811111111", again.mobileInput.getText().toString());
        assertEquals("Grameenphone", again.operatorView.getText().toString());
        assertEquals("50", again.amountInput.getText().toString());
        click(again, R.id.buttonRechargeMoney);
        Activity verify = confirm(next(again));
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        // 5000.00 less the 50 paid in open and the 50 recharged leaves 4900.00.
        assertEquals(new BigDecimal("4900.00"), backend.balance(CUSTOMER));
    }

    @Test
    public void rechargeChecks() throws Exception {
        MobileRechargeActivity recharge = open();
        // The same screen is refilled for each case. A missing operator, then a 7-digit number,
        // are refused on this screen before verification.
        submit(recharge, "01899999999", -1, "100");
        HistoryTest.snackbarShows(recharge, recharge.getString(R.string.please_select_operator));
        submit(recharge, "0171234", 0, "100");
        HistoryTest.snackbarShows(recharge, recharge.getString(R.string.invalid_mobile_no));
        // An amount of 5 gets through to verification and is refused there with e4006.
        submit(recharge, "01899999999", 0, "5");
        Activity verify = confirm(next(recharge));
        HistoryTest.snackbarShows(verify, verify.getString(R.string.e4006));
        // Paying 4950 away leaves 50, so a recharge of 100 is refused with e4005.
        backend.pay(CUSTOMER, "01722222222", new BigDecimal("4950"));
        submit(recharge, "01899999999", 0, "100");
        Activity verify2 = confirm(next(recharge));
        HistoryTest.snackbarShows(verify2, verify2.getString(R.string.e4005));
    }

    @Test
    public void postpaidRechargeReachesBackendAsPostpaid() throws Exception {
        MobileRechargeActivity recharge = open();
        recharge.findViewById(R.id.radioPost).performClick(); // a tap (no click listener of its own: only the group listens)
        submit(recharge, "01899999999", 0, "100");
        assertEquals(TransactionDetailsActivity.class, next(confirm(next(recharge))).getClass());
        // The backend keeps the tariff in the recharge's externalIdentifier ("POSTPAID:GP"); its statement shows it.
        HttpResponse<String> r = HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(recharge.getString(R.string.default_api_url)
                + "wallet/statement?txnTypes=MOBILE_RECHARGE")).header("Authorization", "token " + UserSession.getInstance(recharge).jwtToken).build(),
                HttpResponse.BodyHandlers.ofString());
        // The statement is fetched with the session's JWT, and the body is the failure message, so
        // a mismatch shows what the backend returned.
        assertTrue(r.body(), r.body().contains("\"externalIdentifier\":\"POSTPAID:"));
    }
}
