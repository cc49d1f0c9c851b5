/*
 * Sends money from the signed-in customer to another wallet, then checks balances, the refusals
 * shown as snackbars, and the screens that open send money already filled in. send fills the form
 * and returns the verification screen, where confirmPin completes or fails the transfer.
 */
package com.talbetro.valvovo.payments;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;
import com.talbetro.valvovo.helper.QrCodeUtils;

import org.junit.Test;

import java.math.BigDecimal;

import swipe.SwipeActionHandler;

public class SendMoneyTest extends PaymentTest {

    /**
     * Returns the screen Next opens, the PIN verification. Refusals that come before it show on
     * the send screen instead, so tests of those tap Next themselves.
     */
    private Activity send(SendMoneyActivity send, String to, String amount) throws Exception {
        send.mobileInput.setText(to);
        send.amountInput.setText(amount);
        click(send, R.id.btnNext);
        return next(send);
    }

    @Test
    public void sendMoneyMovesBalances() throws Exception {
        Activity main = signIn();
        Activity verify = send((SendMoneyActivity) tile(main, R.id.cl_send_money), RECEIVER, "100");
        confirmPin(verify, PIN);
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        // 5000.00 less 100 and 1000.00 plus 100: the full amount moves with no fee.
        assertEquals(new BigDecimal("4900.00"), backend.balance(CUSTOMER));
        assertEquals(new BigDecimal("1100.00"), backend.balance(RECEIVER));
    }

    @Test
    public void failedChecksShowTheirMessageAndMoveNothing() throws Exception {
        Activity main = signIn();
        SendMoneyActivity screen = (SendMoneyActivity) tile(main, R.id.cl_send_money);
        // Sending to one's own number is refused first, then a merchant number, then an
        // unregistered one, each with its own snackbar and no verification screen.
        screen.mobileInput.setText(CUSTOMER);
        screen.amountInput.setText("100");
        click(screen, R.id.btnNext);
        waitForSnackbar(screen, screen.getString(R.string.send_money_not_allowed));
        screen.mobileInput.setText(MERCHANT);
        click(screen, R.id.btnNext);
        waitForSnackbar(screen, screen.getString(R.string.user_not_customer));
        screen.mobileInput.setText("01799999999");
        click(screen, R.id.btnNext);
        waitForSnackbar(screen, screen.getString(R.string.e4004));

        // The same send screen is reused. 6000 is more than the 5000.00 balance, and the refusal
        // comes at PIN confirmation with e4005.
        Activity verify = send(screen, RECEIVER, "6000");
        confirmPin(verify, PIN);
        waitForSnackbar(verify, verify.getString(R.string.e4005));
        // 30000 is refused with e4006, and a wrong PIN with e4010.
        verify = send(screen, RECEIVER, "30000");
        confirmPin(verify, PIN);
        waitForSnackbar(verify, verify.getString(R.string.e4006));
        verify = send(screen, RECEIVER, "100");
        confirmPin(verify, "9999");
        waitForSnackbar(verify, verify.getString(R.string.e4010));
        // None of the refusals changed either balance.
        assertEquals(new BigDecimal("5000.00"), backend.balance(CUSTOMER));
        assertEquals(new BigDecimal("1000.00"), backend.balance(RECEIVER));
    }

    @Test
    public void historyAndConsumerQrOpenItPrefilled() throws Exception {
        Activity main = signIn();
        Activity verify = send((SendMoneyActivity) tile(main, R.id.cl_send_money), RECEIVER, "100");
        confirmPin(verify, PIN);
        next(verify);

        // The send just made gives the history at least one entry.
        TransactionHistoryActivity history = (TransactionHistoryActivity) tile(main, R.id.tv_recent_history);
        waitFor("history", () -> history.adapter != null && history.adapter.getItemCount() > 0);
        // Swiping row 0, the 100 sent to RECEIVER, opens send money filled with that number and
        // amount.
        new SwipeActionHandler(history).onSwiped(0);
        SendMoneyActivity again = (SendMoneyActivity) next(history);
        assertEquals(RECEIVER, again.getMobileNumber());
        assertEquals("100", again.amountInput.getText().toString());

        QRScannerV2Activity scanner = (QRScannerV2Activity) tile(main, R.id.cl_scan);
        // A consumer QR built as the app builds one opens send money with the number and the name
        // it carries.
        scanner.handleResult(new Result(new QrCodeUtils().buildEmvPayload(RECEIVER, "Karim Hossain"), null, null, BarcodeFormat.QR_CODE));
        SendMoneyActivity fromQr = (SendMoneyActivity) next(scanner);
        assertEquals(RECEIVER, fromQr.getMobileNumber());
        assertEquals("Karim Hossain", fromQr.contactNameText.getText().toString());
    }
}
