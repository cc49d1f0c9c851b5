/*
 * Tests adding money to the customer's wallet from a linked wallet, from a linked bank account and
 * by card, checking which screen follows and the balance the backend holds. The customer starts at
 * 5000.00, as addMoneyChecks shows when nothing is added. open signs in, optionally links accounts
 * and waits for the list or its empty text, and addFrom taps a row and pays with the PIN. The card
 * path never runs a browser. cardPage fetches over HTTP the URL and Authorization header the
 * WebView was given, the test posts the card form itself, and the bridge calls plus returnResult
 * play the roles of the page's JavaScript and Android's result delivery.
 */
package com.talbetro.valvovo.addmoney;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.AddMoneyActivity;
import com.talbetro.valvovo.activities.addMoney.PaymentJsInterface;
import com.talbetro.valvovo.activities.transaction.PendingTransactionDetailsActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.helper.view.PinEntryView;
import com.talbetro.valvovo.history.HistoryTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AddMoneyTest extends AppTest {

    private AddMoneyActivity open(boolean linked) throws Exception {
        Activity main = signIn();
        if (linked) backend.linkAccounts(CUSTOMER, "01811111111", "SURECASH", "1234567890");
        click(main, R.id.cl_add_money);
        AddMoneyActivity add = (AddMoneyActivity) next(main);
        // Either the adapter is set or the empty text shows. With open(false) nothing is linked,
        // so only the empty text appears.
        waitFor("the linked accounts", () -> add.accountList.getAdapter() != null || add.emptyText.isShown());
        return add;
    }

    /** Taps a linked account (0: the bank account, 1: the MFS wallet) for the amount and confirms with the PIN. */
    private Activity addFrom(AddMoneyActivity add, int row, String amount) throws Exception {
        add.amountInput.setText(amount);
        // HistoryTest.row lays the list out and scrolls to the row first, so its view exists to be
        // clicked.
        click(HistoryTest.row(add.accountList, row).findViewById(R.id.cv_parent));
        Activity verify = next(add);
        ((PinEntryView) verify.findViewById(R.id.pin_entry_view)).getEditText().setText(PIN);
        click(verify, R.id.btnPay);
        return verify;
    }

    @Test
    public void addMoneyFromMfsWallet() throws Exception {
        Activity verify = addFrom(open(true), 1, "500");
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        // 5000.00 + 500 = 5500.00. BigDecimal.equals also compares scale, so the expected value
        // must carry two decimals.
        assertEquals(new BigDecimal("5500.00"), backend.balance(CUSTOMER));
    }

    @Test
    public void addMoneyFromBankAccount() throws Exception {
        Activity verify = addFrom(open(true), 0, "1000");
        // A bank transfer is shown as pending; the stand-in's bank settles it at once.
        assertEquals(PendingTransactionDetailsActivity.class, next(verify).getClass());
        assertEquals(new BigDecimal("6000.00"), backend.balance(CUSTOMER));
    }

    /**
     * Sends a GET with no body when form is null. Otherwise setDoOutput switches HttpURLConnection
     * to POST and the form is written as the body. An error status makes getInputStream throw,
     * which fails the test.
     */
    private static String http(String url, String auth, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        if (auth != null) c.setRequestProperty("Authorization", auth);
        if (form != null) {
            c.setDoOutput(true);
            try (OutputStream out = c.getOutputStream()) { out.write(form.getBytes(StandardCharsets.UTF_8)); }
        }
        try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), StandardCharsets.UTF_8); }
    }

    /**
     * Fails with the whole page as the message if the pattern is absent; otherwise returns the
     * first capture group of the first match.
     */
    private static String find(String regex, String page) {
        Matcher m = Pattern.compile(regex).matcher(page);
        assertTrue(page, m.find());
        return m.group(1);
    }

    /** Opens the card page for the amount; returns the page the WebView loads, fetched as it fetches it. */
    private static String cardPage(AddMoneyActivity add, String amount, Activity[] web) throws Exception {
        add.amountInput.setText(amount);
        click(add, R.id.btn_add_money_card);
        web[0] = next(add);
        ShadowWebView shadow = shadowOf((WebView) web[0].findViewById(R.id.addMoneyWebview));
        // Reuses the WebView's own URL and Authorization header, so the page fetched here is the
        // one the screen would show.
        return http(shadow.getLastLoadedUrl(), shadow.getLastAdditionalHttpHeaders().get("Authorization"), null);
    }

    private static PaymentJsInterface bridge(Activity web) {
        return (PaymentJsInterface) shadowOf((WebView) web.findViewById(R.id.addMoneyWebview)).getJavascriptInterface("AddMoneyJs");
    }

    /** The card page's result goes back to the add-money screen as Android delivers it. */
    private static void returnResult(AddMoneyActivity add, Activity web) {
        // The card screen must already be finishing. Its result code and result intent are then
        // handed to the add-money screen as onActivityResult would receive them.
        assertTrue(web.isFinishing());
        shadowOf(add).receiveResult(web.getIntent(), shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    }

    @Test
    public void addMoneyByCard() throws Exception {
        AddMoneyActivity add = open(false);
        Activity[] web = new Activity[1];
        String page = cardPage(add, "700", web);
        // The order URL carries the customer and the amount with two decimals: 700 becomes 700.00.
        assertEquals("http://127.0.0.1:" + backend.port() + "/api/payment/create/order/" + CUSTOMER + "/700.00",
                shadowOf((WebView) web[0].findViewById(R.id.addMoneyWebview)).getLastLoadedUrl());
        // Captures the form's relative action path, an order id of ORD followed by digits, which
        // is then appended to the local host and port.
        String order = find("action='(/api/payment/pay/ORD\\d+)'", page);
        // The person fills in the card form and submits it; the result page calls the bridge.
        String result = http("http://127.0.0.1:" + backend.port() + order, null, "name=Rahim&card=4111111111111111&expiry=12/35&cvv=123");
        // The quoted argument of the page's own success call is passed to the bridge unchanged.
        bridge(web[0]).success(find("AddMoneyJs\\.success\\('(.*)'\\)", result));
        returnResult(add, web[0]);
        assertEquals(TransactionDetailsActivity.class, next(add).getClass());
        // 5000.00 + 700 = 5700.00.
        assertEquals(new BigDecimal("5700.00"), backend.balance(CUSTOMER));
    }

    @Test
    public void addMoneyChecks() throws Exception {
        AddMoneyActivity add = open(false);
        assertTrue(add.emptyText.isShown());
        add.amountInput.setText("0");
        click(add, R.id.btn_add_money_card);
        HistoryTest.snackbarShows(add, add.getString(R.string.enter_amount_greater_zero));
        Activity[] web = new Activity[1];
        String page = cardPage(add, "20", web);
        // The failing order page already carries an errorCallback call. Its argument is passed to
        // the bridge, and the balance must stay at 5000.00.
        bridge(web[0]).errorCallback(find("AddMoneyJs\\.errorCallback\\('(.*)'\\)", page));
        returnResult(add, web[0]);
        HistoryTest.snackbarShows(add, add.getString(R.string.failed_to_add_money_from_card));
        assertEquals(new BigDecimal("5000.00"), backend.balance(CUSTOMER));
    }
}
