/*
 * Signs a customer in and checks the home screen of the main activity: the greeting, the balance
 * reveal and its timed re-hide, the unread-message line and badge, and redraws driven by event-bus
 * codes. It also checks which activity or fragment each tile, drawer item, header and toolbar
 * action opens, and the start-up work done by the main screen. Each test first reaches a loaded
 * home through sign-in and a wait on the transaction limits and deals list. It then acts through
 * views or menus and reads the outcome from the shadow activity's started-intent queue or from the
 * visible fragment.
 */
package com.talbetro.valvovo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.addMoney.AddMoneyActivity;
import com.talbetro.valvovo.activities.feescharge.FeesChargeActivity;
import com.talbetro.valvovo.activities.fingerprint.FingerprintProfileChangedActivity;
import com.talbetro.valvovo.activities.help.HelpFragment;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.idtp.main.IDTPMainActivity;
import com.talbetro.valvovo.activities.idtp.registration.CreateIdtpAccountPrompt;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainContract;
import com.talbetro.valvovo.activities.message.MessageFragment;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.pendingAccounts.PendingAccountActivity;
import com.talbetro.valvovo.activities.profile.ProfileFragment;
import com.talbetro.valvovo.activities.promotion.PromotionsFragment;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.setting.SettingsActivity;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;
import com.talbetro.valvovo.activities.transfermoney.TransferMoneyActivity;
import com.talbetro.valvovo.activities.utilityBillPayment.UtilityBillPaymentActivity;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.services.ShakeService;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.prefs.AppSettings;
import app.prefs.TxnLimits;
import app.prefs.UserSession;
import host.AppStart;

public class HomeTest extends AppTest {
    /**
     * Main activity reached by sign-in; the helpers below read its current fragment, drawer and
     * shadow start queue.
     */
    private CustomerMainActivity main;

    private HomeFragment home() {
        // Casts whatever fragment is current, so calling it after navigating away from home throws
        // ClassCastException.
        return (HomeFragment) main.currentFragment;
    }

    /**
     * Home counts as ready only when the transaction configs are loaded and the deals adapter has
     * at least one item; tests that act before both arrive would race the network callbacks.
     */
    private void signInToHome() throws Exception {
        main = (CustomerMainActivity) signIn();
        waitFor("the home data", () -> TxnLimits.getInstance(main).txnConfigs != null
                && home().dealsList.getAdapter().getItemCount() > 0);
    }

    private void opens(Class<?> screen, Runnable tap) {
        // Runs the tap first so that the start it causes is the next one on the shadow queue.
        tap.run();
        // Pops the start from the queue, so each call consumes exactly one start and a later call
        // sees only later starts.
        Intent started = shadowOf(main).getNextStartedActivity();
        // A tap that starts nothing compares the class name with null and fails the assertion,
        // rather than throwing on a missing component.
        assertEquals(screen.getName(), started == null ? null : started.getComponent().getClassName());
    }

    private Fragment shownFragment() {
        // Pending fragment transactions only commit when the main looper runs, so idle it before
        // reading the fragment list.
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        // Keeps the last visible fragment hosted in the main container; fragments in other
        // containers, such as dialogs, are ignored.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible() && f.getId() == R.id.fragment) shown = f;
        return shown;
    }

    private void drawer(int item) {
        // Fires the drawer item's action directly, without opening the drawer, as a user's tap on
        // that item would.
        main.navigationView.getMenu().performIdentifierAction(item, 0);
    }

    private String messageLine() {
        return home().messageText.getText().toString();
    }

    @Test
    public void homeShowsNameBalanceLimitsDealsAndUnreadMessages() throws Exception {
        knownDevice();
        backend.addMessage(CUSTOMER, "Welcome", "Your wallet is ready.");
        main = (CustomerMainActivity) next(submitLogin(CUSTOMER, PIN));
        // Also waits until the message line stops starting with "No", because the unread count
        // arrives separately from the deals and limits.
        waitFor("the home data", () -> TxnLimits.getInstance(main).txnConfigs != null
                && home().dealsList.getAdapter().getItemCount() > 0 && !messageLine().startsWith("No"));
        assertEquals("Rahim Uddin", text(main, R.id.tv_user_name));
        assertEquals(2, home().dealsList.getAdapter().getItemCount());
        // The added message makes the unread count 1, so the line uses the singular wording and
        // the badge shows.
        assertEquals("1 new message waiting for you!", messageLine());
        assertEquals(View.VISIBLE, main.cartBadgeView.getVisibility());
        // The balance starts hidden; tapping the animation layout fetches and shows the 5,000.00
        // opening balance and hides the placeholder.
        assertEquals(View.GONE, home().balanceText.getVisibility());
        click(main, R.id.lay_animation);
        waitFor("the balance", () -> home().balanceText.getText().toString().equals("5,000.00"));
        assertEquals(View.VISIBLE, home().balanceText.getVisibility());
        assertEquals(View.GONE, home().balanceView.getVisibility());
    }

    @Test
    public void revealedBalanceHidesAgainAfterFiveSeconds() throws Exception {
        signInToHome();
        click(main, R.id.lay_animation);
        waitFor("the balance", () -> home().balanceText.getText().toString().equals("5,000.00"));
        // At 4.9 s after the reveal the amount is still shown; a further 0.2 s crosses the
        // 5-second mark and it is hidden again.
        ShadowLooper.idleMainLooper(4900, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, home().balanceText.getVisibility());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, home().balanceText.getVisibility());
        assertEquals(View.VISIBLE, home().balanceView.getVisibility());
        // Tapping again shows the amount at once, with no extra looper idle, so the reveal itself
        // runs synchronously on the click.
        click(main, R.id.lay_animation);
        assertEquals(View.VISIBLE, home().balanceText.getVisibility());
    }

    @Test
    public void eventBusCodesReachTheScreensThatObserveThem() throws Exception {
        signInToHome();
        UserSession session = UserSession.getInstance(main);
        // The new unread count of 3 gives the plural wording; a count of 0 gives the "no new
        // message" string and hides the badge.
        session.setUnreadCount(3);                      // publishes 5
        ShadowLooper.idleMainLooper();
        assertEquals("3 new messages waiting for you!", messageLine());
        assertEquals(View.VISIBLE, main.cartBadgeView.getVisibility());
        session.setUnreadCount(0);
        ShadowLooper.idleMainLooper();
        assertEquals(main.getString(R.string.no_new_message), messageLine());
        assertEquals(View.GONE, main.cartBadgeView.getVisibility());

        // The session name is changed without any event, so only an event that redraws the profile
        // shows it.
        session.displayName = "Rahim U.";
        // Code 4 (balance) must leave the name as it is, which shows that only the profile code
        // re-reads it.
        LiveEventBus.signal(4);                         // balance: the name stays
        ShadowLooper.idleMainLooper();
        assertEquals("Rahim Uddin", text(main, R.id.tv_user_name));
        LiveEventBus.signal(1);                         // profile: home and drawer header redraw
        ShadowLooper.idleMainLooper();
        assertEquals("Rahim U.", text(main, R.id.tv_user_name));
        assertEquals("Rahim U.", main.headerNameView.getText().toString());

        backend.addMessage(CUSTOMER, "Offer", "New deals.");
        // Code 8 fetches user info from the backend again, which brings back the server-side name
        // and counts the new message as one unread.
        LiveEventBus.signal(8);                         // refresh: user info is fetched again
        waitFor("the refreshed count", () -> messageLine().equals("1 new message waiting for you!"));
        assertEquals("Rahim Uddin", text(main, R.id.tv_user_name));
    }

    @Test
    public void tilesDrawerHeaderAndToolbarOpenTheirScreens() throws Exception {
        signInToHome();
        // Each pair is a view id and the activity its click must start; `opens` pops one start per
        // pair, so every tile must start exactly one activity.
        Object[][] tiles = {{R.id.cl_add_money, AddMoneyActivity.class}, {R.id.cl_send_money, SendMoneyActivity.class},
                {R.id.cl_bank_transfer, TransferMoneyActivity.class}, {R.id.cl_make_payment, MerchantPaymentActivity.class},
                {R.id.cl_mobile_recharge, MobileRechargeActivity.class}, {R.id.cl_scan, QRScannerV2Activity.class},
                {R.id.tv_recent_history, TransactionHistoryActivity.class}};
        for (Object[] t : tiles) opens((Class<?>) t[1], () -> click(main, (Integer) t[0]));
        // Drawer items that start activities; items that swap fragments are checked afterwards
        // through the visible fragment.
        Object[][] items = {{R.id.itemUtilityPayment, UtilityBillPaymentActivity.class}, {R.id.itemScan, QRScannerV2Activity.class},
                {R.id.itemPendingAccount, PendingAccountActivity.class}, {R.id.itemSeeActivity, TransactionHistoryActivity.class},
                {R.id.nav_fees_n_charges, FeesChargeActivity.class}, {R.id.itemCashIn, AddMoneyActivity.class}};
        for (Object[] t : items) opens((Class<?>) t[1], () -> drawer((Integer) t[0]));

        drawer(R.id.itemDealsNOffers);
        assertTrue(shownFragment() instanceof PromotionsFragment);
        drawer(R.id.itemHelpNSupport);
        assertTrue(shownFragment() instanceof HelpFragment);
        click(main.headerImageView);
        assertTrue(shownFragment() instanceof ProfileFragment);
        drawer(R.id.itemHome);
        assertTrue(shownFragment() instanceof HomeFragment);
        // The message action is a custom action view, so its view is clicked rather than the menu
        // item.
        click(main.toolbar.getMenu().findItem(R.id.action_message).getActionView());
        assertTrue(shownFragment() instanceof MessageFragment);

        // IDTP follows the status the main screen loaded: none yet -> the sign-up prompt; verified -> the IDTP hub
        opens(CreateIdtpAccountPrompt.class, () -> drawer(R.id.itemIDTP));
        // Adds a verified IDTP account on the backend and reloads the status through the presenter
        // so that the next drawer tap sees the verified state.
        backend.addIdtp(CUSTOMER, "01711111111@vid", "rahim");
        ((CustomerMainContract.Presenter) main.presenter).loadIdtpStatus();
        waitFor("the verified status", () -> "VERIFIED".equals(SessionManager.getInstance().status.getIDTPStatus()));
        drawer(R.id.itemIDTP);
        Intent hub = shadowOf(main).getNextStartedActivity();
        assertEquals(IDTPMainActivity.class.getName(), hub.getComponent().getClassName());
        // The hub is told through a boolean extra that an account exists.
        assertTrue(hub.getBooleanExtra("idtp_account", false));

        opens(SettingsActivity.class, () -> drawer(R.id.itemSettings));
        // Opening settings also finishes the main activity, so this check has to come last in the
        // test.
        assertTrue(main.isFinishing());
    }

    @Test
    public void startUpLoadsIdtpStatusStartsShakeServiceAndChecksTheFingerprintKey() throws Exception {
        signInToHome();
        // The IDTP status is loaded asynchronously after home appears; without an account it reads
        // NOT_FOUND.
        waitFor("the IDTP status", () -> SessionManager.getInstance().status != null);
        assertEquals("NOT_FOUND", SessionManager.getInstance().status.getIDTPStatus());
        // No Google services here: the push token can't be had, the app carries on without sending one.
        assertNull(backend.fcmToken(CUSTOMER));
        boolean shakeStarted = false;
        // Drains every service start recorded on the application and flags any that targets the
        // shake service; the started services without a component are skipped.
        for (Intent s; (s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; )
            shakeStarted |= s.getComponent() != null && s.getComponent().getClassName().equals(ShakeService.class.getName());
        assertTrue(shakeStarted);
        assertTrue(ShakeService.shakeEnabled);
        // Looks the tutorial up by the tag "tag", the tag the first-login tutorial is added under.
        assertNotNull("first-login tutorial", main.getSupportFragmentManager().findFragmentByTag("tag"));
        // Location: the permissions are asked for (code 670); the fused provider needs Google services, absent here.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(670, asked.requestCode);
        assertTrue(java.util.Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.ACCESS_FINE_LOCATION));

        // Fingerprint login on, but no key left in the keystore: the next main screen sends the user to re-enrol.
        AppSettings settings = AppSettings.getInstance(main);
        settings.setFingerprintEnabled(true);
        shadowOf(main).clearNextStartedActivities();
        // A fresh main activity runs its start-up again with fingerprint login enabled; every
        // start it makes is collected, and one of them must be the re-enrol screen.
        Activity again = AppStart.start(new Intent(main, CustomerMainActivity.class));
        List<String> started = new ArrayList<>();
        for (Intent i; (i = shadowOf(again).getNextStartedActivity()) != null; ) started.add(String.valueOf(i.getComponent()));
        assertTrue(started.toString(), started.contains(new ComponentName(main, FingerprintProfileChangedActivity.class).toString()));
    }
}
