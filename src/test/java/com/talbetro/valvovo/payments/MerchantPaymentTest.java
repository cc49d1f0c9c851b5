/*
 * Pays merchants from the customer wallet, by typed number and by scanned QR codes, against the
 * test backend, then checks the balances and error snackbars. scan hands decoded text straight to
 * the scanner's result handler. pay confirms the PIN and checks the merchant's balance, which adds
 * up across payments within one test.
 */
package com.talbetro.valvovo.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.payment.IDTPPaymentActivity;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.payment.MerchantPaymentVerificationActivity;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import java.math.BigDecimal;

public class MerchantPaymentTest extends PaymentTest {

    private static void scan(QRScannerV2Activity scanner, String text) {
        // Bypasses the camera: the scanner handles the text as if a QR code had just been decoded.
        scanner.handleResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
    }

    private void pay(Activity verify, String merchantBalance) throws Exception {
        confirmPin(verify, PIN);
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
        // The merchant balance is cumulative within a test, so callers pass the running total.
        assertEquals(new BigDecimal(merchantBalance), backend.balance(MERCHANT));
    }

    @Test
    public void payMerchantByNumber() throws Exception {
        Activity main = signIn();
        MerchantPaymentActivity screen = (MerchantPaymentActivity) tile(main, R.id.cl_make_payment);
        screen.mobileInput.setText(RECEIVER);
        screen.amountInput.setText("200.10");
        click(screen, R.id.buttonPay);
        // RECEIVER is a customer, so paying it as a merchant is refused before any verification
        // screen opens.
        waitForSnackbar(screen, screen.getString(R.string.user_not_merchant));
        screen.mobileInput.setText(MERCHANT);
        click(screen, R.id.buttonPay);
        pay(next(screen), "200.10");
        // 5000.00 less 200.10 leaves 4799.90, so the customer pays exactly the amount here.
        assertEquals(new BigDecimal("4799.90"), backend.balance(CUSTOMER));
    }

    @Test
    public void scanToPay() throws Exception {
        Activity main = signIn();
        QRScannerV2Activity scanner = (QRScannerV2Activity) tile(main, R.id.cl_scan);
        // A PREGEN code carries an id registered with the backend; the scanner shows the merchant
        // and asks for an amount.
        scan(scanner, "PREGEN" + backend.addMerchantQr(MERCHANT));
        waitFor("merchant preview", () -> shown(scanner.merchantLayout));
        assertEquals("Nahar Store", scanner.merchantNameView.getText().toString());
        scanner.amountEdit.setText("150");
        click(scanner, R.id.btnAmountOk);
        pay(next(scanner), "150.00");

        QRScannerV2Activity emv = (QRScannerV2Activity) tile(main, R.id.cl_scan);
        // An EMV code that includes an amount skips amount entry and goes straight to verification
        // with that amount.
        scan(emv, QrPayloads.merchant(MERCHANT, "Nahar Store", "50"));
        MerchantPaymentVerificationActivity invoice = (MerchantPaymentVerificationActivity) next(emv);
        assertEquals(50.0, invoice.getIntent().getDoubleExtra("amount", 0), 0);
        // 150.00 from the first scan plus 50 gives the merchant 200.00.
        pay(invoice, "200.00");

        QRScannerV2Activity bad = (QRScannerV2Activity) tile(main, R.id.cl_scan);
        scan(bad, "hello");
        waitForSnackbar(bad, bad.getString(R.string.qr_code_not_valid));
        QRScannerV2Activity truncated = (QRScannerV2Activity) tile(main, R.id.cl_scan);
        // This reads as tag 00 length 02 value 01, then tag 01 length 02 value 12, then tag 26
        // declaring 05 characters where only 003 remains.
        scan(truncated, "0002010102122605003");
        waitForSnackbar(truncated, truncated.getString(R.string.qr_code_not_valid));

        // With the idtpqrsc extra set, a merchant code is routed to the IDTP payment screen. The
        // activity is built directly, so the started intent is read from its shadow.
        QRScannerV2Activity idtp = Robolectric.buildActivity(QRScannerV2Activity.class,
                new Intent(main, QRScannerV2Activity.class).putExtra("idtpqrsc", true)).setup().get();
        scan(idtp, QrPayloads.merchant(MERCHANT, "Nahar Store", null));
        assertEquals(IDTPPaymentActivity.class.getName(),
                Shadows.shadowOf(idtp).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void recentPaymentsAreListed() throws Exception {
        Activity main = signIn();
        MerchantPaymentActivity screen = (MerchantPaymentActivity) tile(main, R.id.cl_make_payment);
        screen.mobileInput.setText(MERCHANT);
        screen.amountInput.setText("75");
        click(screen, R.id.buttonPay);
        pay(next(screen), "75.00");
        MerchantPaymentActivity again = (MerchantPaymentActivity) tile(main, R.id.cl_make_payment);
        // A freshly opened payment screen loads recent payments, and the one just made is the only
        // entry.
        waitFor("recent payments", () -> again.adapter != null && again.adapter.getItemCount() == 1);
        assertTrue(again.adapter.transactions.get(0).getToWallet().equals(MERCHANT));
    }
}
