/*
 * Runs the IDTP flows end to end through the app's screens against the backend fixture inherited
 * from the base test: registration, sending money, request-to-pay, MRT refill, account management,
 * QR merchant payment and RTP notifications. Each flow reaches the IDTP hub from the drawer, fills
 * in a screen, and then answers the IDTP SDK PIN screen that the screen starts for result,
 * delivering that screen's result back. Outcomes are checked on backend balances and statuses, on
 * the next started activity, or on the latest dialog or toast. The session status is reset before
 * sign-in because the session singleton survives between tests in one process.
 */
package com.talbetro.valvovo.idtp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.binimoy.clientsdk.BinimoyMobileSDK;
import com.google.android.material.navigation.NavigationView;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.main.IDTPMainActivity;
import com.talbetro.valvovo.activities.idtp.payment.IDTPPaymentActivity;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.payments.QrPayloads;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.talbetro.valvovo.activities.idtp.main.fragment.home.IDTPAboutActivity;
import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.activities.idtp.requestRtp.RtpRequestSuccessActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.activities.idtp.rtpList.RtpListActivity;
import com.talbetro.valvovo.activities.idtp.verifyRtpRequest.VerifyRtpRequestActivity;
import com.talbetro.valvovo.services.PushNotificationMessageService;
import com.google.firebase.messaging.RemoteMessage;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.widget.ListView;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import host.AppStart;

import java.math.BigDecimal;

public class IdtpTest extends AppTest {

    /** The host grants location and has a fix, as a phone with GPS does. */
    private static void location() {
        // Grants both location permissions and simulates a GPS fix, so screens that need a
        // location find both the permission and a current position.
        android.app.Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(23.78);
        l.setLongitude(90.41);
        l.setAccuracy(5);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(l);
    }

    private static void drawer(Activity main, int item) {
        ((NavigationView) main.findViewById(R.id.navigation)).getMenu().performIdentifierAction(item, 0);
    }

    /** Answers the IDTP SDK that {@code from} started (request 101) on the stand-in's own PIN screen, as the user does. */
    static void sdkPin(Activity from, String pin) throws Exception {
        // One-element array so that the lambda passed to waitFor can store the intent it pops.
        ShadowActivity.IntentForResult[] sdk = new ShadowActivity.IntentForResult[1];
        waitFor("the IDTP SDK", () -> (sdk[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        shadowOf(from).getNextStartedActivity(); // the same start stays on the list of all starts, which next() reads newest first
        // 101 is the request code the IDTP screens use to start the SDK; a different code means
        // some other activity was started.
        assertEquals(101, sdk[0].requestCode);
        BinimoyMobileSDK screen = (BinimoyMobileSDK) AppStart.start(sdk[0].intent);
        screen.pinField.setText(pin);
        // The new-PIN field exists only on the PIN-change screen, and it is filled with a fixed
        // new PIN so that the submit passes.
        if (screen.newPinField != null) screen.newPinField.setText("2468");
        click(screen.submitButton);
        // Hands the SDK screen's result code and data back to the starting activity, which then
        // runs its own result handling.
        shadowOf(from).receiveResult(sdk[0].intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void registerOpensHub() throws Exception {
        location();
        // Without this reset, a status left by an earlier test would pass the wait below before
        // this sign-in has loaded its own.
        SessionManager.getInstance().status = null; // the process's session outlives a test here
        Activity main = signIn();
        waitFor("IDTP status", () -> SessionManager.getInstance().status != null);
        drawer(main, R.id.itemIDTP);
        Activity prompt = next(main);
        click(prompt, R.id.create_binimoy_account);
        IdtpRegistrationActivity reg = (IdtpRegistrationActivity) next(prompt);
        ((EditText) reg.findViewById(R.id.tv_idtp_username)).setText(CUSTOMER);
        ((EditText) reg.findViewById(R.id.et_idtp_alias)).setText("rahim");
        click(reg, R.id.btn_submit_idtp_data);
        // Registration completes only after the SDK screen returns; the backend account then reads
        // VERIFIED.
        sdkPin(reg, "5678");
        Activity success = next(reg);
        assertEquals("VERIFIED", backend.idtp(CUSTOMER, "accountStatus"));
        // A second drawer tap reads the new status and opens the hub instead of the sign-up
        // prompt.
        drawer(main, R.id.itemIDTP);
        Activity hub = next(main);
        assertTrue(hub instanceof IDTPMainActivity);
        ImageView qr = hub.findViewById(R.id.qr_imageView);
        // The hub's QR is loaded after the screen appears, so it is polled until a drawable is
        // set.
        waitFor("the hub's QR", () -> qr.getDrawable() != null);
    }

    /** Both customers have IDTP accounts; the default one signs in and opens the hub from the drawer. */
    private Activity hub() throws Exception {
        location();
        knownDevice();
        // Two accounts are set up so that transfers and requests have a counterparty with its own
        // VID.
        backend.addIdtp(CUSTOMER, CUSTOMER + "@tp", "rahim");
        backend.addIdtp("01722222222", "01722222222@tp", "karim");
        SessionManager.getInstance().status = null; // the process's session outlives a test here
        Activity main = next(submitLogin(CUSTOMER, PIN));
        waitFor("IDTP status", () -> SessionManager.getInstance().status != null);
        drawer(main, R.id.itemIDTP);
        Activity hub = next(main);
        // Compares exact classes, so a subclass or the sign-up prompt fails here.
        assertEquals(IDTPMainActivity.class, hub.getClass());
        return hub;
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Fills the hub's IDTP send money with Tk 150 to the other customer and confirms; the SDK starts. */
    private Activity sendMoneyOf150() throws Exception {
        Activity hub = hub();
        click(hub, R.id.cv_send_money);
        Activity send = next(hub);
        set(send, R.id.te_idtp_username, "01722222222");
        set(send, R.id.te_idtp_amount, "150");
        // Confirming only starts the SDK for result; no money moves until the PIN is submitted.
        click(send, R.id.btn_confirm);
        return send;
    }

    @Test
    public void sendMoneyByVid() throws Exception {
        Activity send = sendMoneyOf150();
        sdkPin(send, "5678");
        assertEquals(TransactionDetailsActivity.class, next(send).getClass());
        // 5,000.00 less 150 leaves 4,850.00 with the sender; the receiver's balance reaches
        // 1,150.00, 150 above its opening amount.
        assertEquals(0, new BigDecimal("4850.00").compareTo(backend.balance(CUSTOMER)));
        assertEquals(0, new BigDecimal("1150.00").compareTo(backend.balance("01722222222")));
    }

    @Test
    public void refusedPinSendsNothing() throws Exception {
        Activity send = sendMoneyOf150();
        // Does not use sdkPin here because the PIN is refused and the user backs out rather than
        // submitting.
        ShadowActivity.IntentForResult sdk = shadowOf(send).getNextStartedActivityForResult();
        BinimoyMobileSDK screen = (BinimoyMobileSDK) AppStart.start(sdk.intent);
        // A two-digit PIN is rejected on the screen itself, with an error on the field, and
        // nothing is submitted.
        screen.pinField.setText("12");
        click(screen.submitButton);
        assertEquals("Enter your IDTP PIN", screen.pinField.getError().toString());
        screen.onBackPressed();
        // Backing out of the SDK screen yields a cancelled result; the sending screen shows the
        // cancel toast and the balance stays at 5,000.00.
        shadowOf(send).receiveResult(sdk.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertEquals("Cancelled by user.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new BigDecimal("5000.00").compareTo(backend.balance(CUSTOMER)));
    }

    @Test
    public void requestToPay() throws Exception {
        Activity hub = hub();
        click(hub, R.id.cv_request_money);
        Activity rtp = next(hub);
        set(rtp, R.id.edit_text_user_id, "01722222222");
        set(rtp, R.id.edit_text_amount, "75");
        click(rtp, R.id.btn_request_rtp);
        Activity done = next(rtp);
        assertTrue(done instanceof RtpRequestSuccessActivity);
        // The success screen shows the payee's full VID, built from the number entered plus the
        // suffix of its registered account.
        assertEquals("01722222222@tp", text(done, R.id.tvTo_ac));
    }

    @Test
    public void mrtRefill() throws Exception {
        Activity hub = hub();
        click(hub, R.id.cv_mrt_refill);
        Activity mrt = next(hub);
        set(mrt, R.id.te_idtp_mrt_username, "1234567890");
        set(mrt, R.id.te_idtp_mrt_refill_amount, "200");
        // The refill button is enabled only after both the card number and the amount are filled.
        assertTrue(mrt.findViewById(R.id.btn_idtp_mrt_refill).isEnabled());
        click(mrt, R.id.btn_idtp_mrt_refill);
        sdkPin(mrt, "5678");
        assertTrue(next(mrt) instanceof TransactionDetailsActivity);
        // 5,000.00 less the 200 refill leaves 4,800.00.
        assertEquals(0, new BigDecimal("4800.00").compareTo(backend.balance(CUSTOMER)));
    }

    private static String shownMessage() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Prefers the message of a showing AppCompat alert dialog; a dialog that is closed or of
        // another type falls back to the latest toast.
        String dialog = d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()
                ? String.valueOf(((TextView) d.findViewById(android.R.id.message)).getText()) : null;
        return dialog != null ? dialog : ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void accountManagementAndPin() throws Exception {
        Activity hub = hub();
        click(hub, R.id.idtp_accountmanage);
        Activity manage = next(hub);
        click(manage, R.id.tv_update_alias);
        Activity alias = next(manage);
        set(alias, R.id.et_idtp_alias, "rahim2");
        click(alias, R.id.btn_confirm);
        waitFor("alias updated", () -> "rahim2".equals(backend.idtp(CUSTOMER, "alias")));
        // The update answer may come as a dialog or a toast, so shownMessage checks both.
        waitFor("the answer shown", () -> "Update alias successful!".equals(shownMessage()));

        click(manage, R.id.tv_default_account);
        Activity def = next(manage);
        click(def, R.id.btn_confirm);
        waitFor("default set", () -> backend.idtp(CUSTOMER, "defaultFor") != null);
        waitFor("the answer shown", () -> "Default account updated!".equals(shownMessage()));

        click(manage, R.id.tv_device_registration);
        Activity device = next(manage);
        // Device registration needs only the SDK PIN and confirms with a toast.
        sdkPin(device, "5678");
        waitFor("device registered", () -> "Device Registration Successful!".equals(ShadowToast.getTextOfLatestToast()));

        click(hub, R.id.textView16);
        Activity pin = next(hub);
        // The PIN-change screen has the new-PIN field, which sdkPin fills in.
        sdkPin(pin, "5678");
        waitFor("PIN changed", () -> "IDTP PIN changed successfully".equals(shownMessage()));
    }

    @Test
    public void payerAcceptsRtpThenHistoryAndAbout() throws Exception {
        Activity hub = hub();
        // Adds an RTP for 60 from the other customer to this one, so the list shows exactly one
        // row.
        backend.addRtp("01722222222@tp", CUSTOMER + "@tp", new BigDecimal("60"));
        click(hub, R.id.toidtpRequests);
        Activity list = next(hub);
        android.widget.ListView rows = list.findViewById(R.id.rtp_list_view);
        waitFor("the RTP list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
        shadowOf(rows).performItemClick(0);
        ((android.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        sdkPin(list, "5678");
        // Paying the 60 request leaves 4,940.00 and raises the requester to 1,060.00.
        waitFor("RTP paid", () -> new BigDecimal("4940.00").compareTo(backend.balance(CUSTOMER)) == 0);
        assertEquals(0, new BigDecimal("1060.00").compareTo(backend.balance("01722222222")));

        click(hub, R.id.toIdtpHistory);
        Activity history = next(hub);
        android.widget.ListView items = history.findViewById(R.id.rtp_list_view);
        // Advances the main looper by one second so that the history screen's 600 ms delayed load
        // has run before polling.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the screen loads after 600 ms
        waitFor("IDTP history", () -> items.getAdapter() != null && items.getAdapter().getCount() == 1);

        click(hub, R.id.idtTnC);
        Activity about = next(hub);
        assertEquals(IDTPAboutActivity.class, about.getClass());
    }

    @Test
    public void qrPayment() throws Exception {
        IDTPPaymentActivity pay = scanMerchantQr(null);
        // The FI name shown comes from the scanned merchant payload.
        assertEquals("FI 03", pay.fiNameView.getText().toString());
        pay.amountInput.setText("120");
        payWithPin(pay);
        // The merchant starts at zero, so after a 120 payment it holds exactly 120.00 and the
        // payer 4,880.00.
        assertEquals(0, new BigDecimal("4880.00").compareTo(backend.balance(CUSTOMER)));
        assertEquals(0, new BigDecimal("120.00").compareTo(backend.balance("01670000000")));
    }

    /** A QR that carries its amount shows it, with the taka sign and separators, and that amount is paid. */
    @Test
    public void qrAmountIsPaidAsShown() throws Exception {
        IDTPPaymentActivity pay = scanMerchantQr("1250");
        // A QR amount of 1250 is shown formatted and the field is filled in; 5,000.00 less 1,250
        // leaves 3,750.00.
        assertEquals("\u09F3 1,250.00", pay.amountInput.getText().toString());
        payWithPin(pay);
        assertEquals(0, new BigDecimal("3750.00").compareTo(backend.balance(CUSTOMER)));
    }

    /** The hub's scanner reads the IDTP merchant's QR, with or without an amount. */
    private IDTPPaymentActivity scanMerchantQr(String amount) throws Exception {
        // Registers a merchant user with zero balance and its IDTP account before the customer
        // signs in.
        backend.addUser("01670000000", PIN, "Nahar Store", BigDecimal.ZERO, "MERCHANT", true);
        backend.addIdtp("01670000000", "nahar@tp", "nahar");
        Activity hub = hub();
        click(hub, R.id.cv_scan_and_pay);
        QRScannerV2Activity scanner = (QRScannerV2Activity) next(hub);
        // Calls the scanner's result handler directly with a built QR payload, so no camera frame
        // is decoded; a null amount gives a QR without an amount.
        scanner.handleResult(new Result(QrPayloads.merchant("01670000000", "nahar,03", amount), null, null, BarcodeFormat.QR_CODE));
        return (IDTPPaymentActivity) next(scanner);
    }

    private static void payWithPin(IDTPPaymentActivity pay) throws Exception {
        click(pay.payButton);
        sdkPin(pay, "5678");
        // A successful payment goes on to the transaction details screen.
        assertEquals(TransactionDetailsActivity.class, next(pay).getClass());
    }

    /** The payer's phone gets the RTP push (a Google service: the test hands it in) and the user taps it. */
    private Activity tapRtpNotification(String id) throws Exception {
        // Builds the JSON event origin for a PROCESS_RTP push carrying the request id, both VIDs
        // and a 60 amount; the reference number is derived from the id.
        String origin = "{\"txnType\":\"PROCESS_RTP\",\"id\":\"" + id + "\",\"npUserVid\":\"" + CUSTOMER
                + "@tp\",\"remoteIdtpVid\":\"01722222222@tp\",\"amount\":60,\"rtpReferenceNo\":\"RTP" + id + "\"}";
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.example").addData("mobileNo", CUSTOMER).addData("title", "Payment request")
                .addData("body", "Tk 60").addData("eventType", "TRANSACTION").addData("eventOrigin", origin).build();
        // Delivers the push straight to a created instance of the messaging service, as the
        // platform would on receipt.
        Robolectric.buildService(PushNotificationMessageService.class).create().get().onMessageReceived(push);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = null;
        // Skips group summary notifications and keeps the last individual notification posted.
        for (Notification n : shadowOf(nm).getAllNotifications()) if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) posted = n;
        Intent[] intents = shadowOf(posted.contentIntent).getSavedIntents();
        // Starts the last saved intent of the notification's pending intent, which is the screen
        // the tap opens.
        return AppStart.start(intents[intents.length - 1]);
    }

    @Test
    public void rtpNotificationAcceptedOnItsScreen() throws Exception {
        hub();
        String id = backend.addRtp("01722222222@tp", CUSTOMER + "@tp", new BigDecimal("60"));
        Activity verify = tapRtpNotification(id);
        assertEquals(VerifyRtpRequestActivity.class, verify.getClass());
        // The amount from the push is shown as posted, without decimals.
        assertEquals("60", text(verify, R.id.tv_rtp_amount));
        click(verify, R.id.btnAccept);
        sdkPin(verify, "5678");
        // The payment completes on the backend asynchronously, so the RTP status is polled before
        // the balance is checked.
        waitFor("RTP paid", () -> "SUCCESS".equals(backend.rtpStatus(id)));
        assertEquals(0, new BigDecimal("4940.00").compareTo(backend.balance(CUSTOMER)));
        assertEquals(TransactionDetailsActivity.class, next(verify).getClass());
    }

    @Test
    public void rtpRejectedFromNotificationThenFromList() throws Exception {
        hub();
        // Two pending requests; the first is rejected from its notification and the second from
        // the list.
        String first = backend.addRtp("01722222222@tp", CUSTOMER + "@tp", new BigDecimal("60"));
        String second = backend.addRtp("01722222222@tp", CUSTOMER + "@tp", new BigDecimal("40"));
        Activity verify = tapRtpNotification(first);
        click(verify, R.id.btnReject);
        sdkPin(verify, "5678");
        waitFor("first rejected", () -> "REJECTED".equals(backend.rtpStatus(first)));
        // After a rejection from the notification screen the app opens the RTP list.
        Activity list = next(verify);
        assertEquals(RtpListActivity.class, list.getClass());
        ListView rows = list.findViewById(R.id.rtp_list_view);
        waitFor("the RTP list", () -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // The list order of the two requests is not assumed; the row whose IDTP id matches the
        // second request is chosen, and row 1 is used otherwise.
        int pending = second.equals(((com.talbetro.valvovo.nobopayDataModel.dto.idtp.RtpListResponseDto) rows.getAdapter().getItem(0)).getIdtpID()) ? 0 : 1;
        shadowOf(rows).performItemClick(pending);
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        sdkPin(list, "5678");
        waitFor("second rejected", () -> "REJECTED".equals(backend.rtpStatus(second)));
        // Both requests were rejected, so the balance stays at its opening 5,000.00.
        assertEquals(0, new BigDecimal("5000.00").compareTo(backend.balance(CUSTOMER)));
        waitFor("the answer shown", () -> "RTP Request was rejected successfully".equals(shownMessage()));
    }
}
