/*
 * Drives the signed-in customer app through offers, the message inbox and push notifications
 * against the test backend, checking which screen each tap opens and what the backend records.
 * Screens are reached through the navigation menu or the toolbar. shownFragment, row and
 * homeMessageLine read what the main activity currently shows. The main field holds the activity
 * each test signs into, and push needs it set first. Push messages go straight into the messaging
 * service, and the posted notification's intent is replayed with AppStart to follow a tap.
 */
package com.talbetro.valvovo.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.messaging.RemoteMessage;
import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.idtp.verifyRtpRequest.VerifyRtpRequestActivity;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.message.MessageFragment;
import com.talbetro.valvovo.activities.promotion.PromotionDetailsActivity;
import com.talbetro.valvovo.activities.promotion.PromotionsFragment;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.services.FirebaseRegistrationService;
import com.talbetro.valvovo.services.PushNotificationMessageService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

import app.prefs.UserSession;
import host.AppStart;

public class MessagesTest extends AppTest {
    private CustomerMainActivity main;

    /**
     * Runs pending main-looper work first, so fragment transactions committed by a menu action
     * have taken effect. It then returns the last visible fragment in the R.id.fragment container,
     * or null when none is visible.
     */
    private Fragment shownFragment() {
        ShadowLooper.idleMainLooper();
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.isVisible() && f.getId() == R.id.fragment) shown = f;
        return shown;
    }

    /** The row the list's adapter binds for this position. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        // Creating and binding a holder by hand gives a populated row without the list being
        // measured or laid out. Each call returns a new detached view, so state changed by a
        // click, such as expansion, shows on that returned view, and a later call for the same
        // position binds afresh.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private String homeMessageLine() {
        // Reads the unread-message line from the fragment held in currentFragment; the cast fails
        // if that field holds any other fragment type.
        return ((HomeFragment) main.currentFragment).messageText.getText().toString();
    }

    @Test
    public void dealsListDetailsShareAndUseOffer() throws Exception {
        main = (CustomerMainActivity) signIn();
        // The backend starts with two offers; the full deals list is checked through the menu
        // before the home carousel is used.
        main.navigationView.getMenu().performIdentifierAction(R.id.itemDealsNOffers, 0);
        PromotionsFragment deals = (PromotionsFragment) shownFragment();
        waitFor("the offers", () -> deals.recyclerView.getAdapter() != null);
        assertEquals(2, deals.recyclerView.getAdapter().getItemCount());

        main.navigationView.getMenu().performIdentifierAction(R.id.itemHome, 0);
        RecyclerView carousel = ((HomeFragment) main.currentFragment).dealsList;
        waitFor("the carousel", () -> carousel.getAdapter().getItemCount() == 2);
        // Position 1 of the carousel is the offer titled Free send money, as the details screen
        // then confirms.
        click(row(carousel, 1));
        PromotionDetailsActivity details = (PromotionDetailsActivity) next(main);
        assertEquals("Free send money", details.getSupportActionBar().getTitle().toString());
        assertEquals("Send money to any wallet free of charge.", details.descriptionView.getText().toString());

        click(details.shareButton);
        // Sharing wraps the share intent in a chooser, so the text with the offer link is read
        // from the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" https://offers.example/use?t=sm"));

        click(details.useOfferButton);
        // Use offer starts its screen through the application context rather than the details
        // activity, so the started intent is read from the application's shadow.
        Intent used = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SendMoneyActivity.class.getName(), used.getComponent().getClassName());
    }

    /** An offer's referral link stays pending until the main screen next handles links, which sends this install's reference. */
    @Test
    public void offersReferralLinkReachesTheBackend() throws Exception {
        // The offer runs from one second ago to 86400000 ms (one day) ahead, so it is active now.
        // Its link carries ib=01722222222, the reference the backend should receive.
        backend.addOffer("Invite a friend", "Join with a friend's reference.", System.currentTimeMillis() - 1000,
                System.currentTimeMillis() + 86400000L, "https://offers.example/join?t=ref&ib=01722222222");
        main = (CustomerMainActivity) signIn();
        RecyclerView carousel = ((HomeFragment) main.currentFragment).dealsList;
        // The added offer makes three, and it is bound at position 2.
        waitFor("the carousel", () -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 3);
        click(row(carousel, 2));
        PromotionDetailsActivity details = (PromotionDetailsActivity) next(main);
        click(details.useOfferButton);
        // Relaunching the main screen is what makes it handle the pending link.
        AppStart.start(new Intent(details, CustomerMainActivity.class));
        // The backend stores the referrer under this install's random UUID, so the wait looks it
        // up by that key.
        String uuid = app.prefs.AppInfo.getInstance(details).randomUuid;
        waitFor("the reference", () -> "01722222222".equals(backend.referrer(uuid)));
    }

    @Test
    public void openingAMessageMarksItReadAndTheBadgeDrops() throws Exception {
        knownDevice();
        backend.addMessage(CUSTOMER, "Welcome", "Your wallet is ready.");
        backend.addMessage(CUSTOMER, "Cashback", "Tk 10 cashback received.");
        main = (CustomerMainActivity) next(submitLogin(CUSTOMER, PIN));
        // Two unread messages give the plural form; once one is read, the singular form is
        // expected.
        waitFor("the unread count", () -> homeMessageLine().equals("2 new messages waiting for you!"));
        assertEquals(View.VISIBLE, main.cartBadgeView.getVisibility());

        click(main.toolbar.getMenu().findItem(R.id.action_message).getActionView());
        MessageFragment inbox = (MessageFragment) shownFragment();
        waitFor("the inbox", () -> inbox.recyclerView.getAdapter() != null);
        assertEquals(2, inbox.recyclerView.getAdapter().getItemCount());
        View first = row(inbox.recyclerView, 0);
        // Cashback, added second, is row 0, so the inbox lists the newest message first.
        assertEquals("Cashback", ((android.widget.TextView) first.findViewById(R.id.tv_title)).getText().toString());
        // Tapping the row's parent expands it and marks it read: on this bound view the
        // description shows and the new-message icon hides.
        click(first.findViewById(R.id.lay_parent));
        assertEquals(View.VISIBLE, first.findViewById(R.id.tv_description).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.iv_new_msg_icon).getVisibility());

        // The inbox loads again when the user comes back to it: the server now counts one unread.
        main.navigationView.getMenu().performIdentifierAction(R.id.itemHome, 0);
        main.navigationView.getMenu().performIdentifierAction(R.id.itemMessages, 0);
        waitFor("the unread count to drop", () -> homeMessageLine().equals("1 new message waiting for you!"));
        MessageFragment again = (MessageFragment) shownFragment();
        waitFor("the inbox", () -> again.recyclerView.getAdapter() != null);
        // Row 0 (Cashback) comes back read while row 1 (Welcome) is still unread, so the badge
        // stays visible for the remaining one.
        assertEquals(View.GONE, row(again.recyclerView, 0).findViewById(R.id.iv_new_msg_icon).getVisibility());
        assertEquals(View.VISIBLE, row(again.recyclerView, 1).findViewById(R.id.iv_new_msg_icon).getVisibility());
        assertEquals(View.VISIBLE, main.cartBadgeView.getVisibility());
    }

    /**
     * Clears earlier notifications so only this message's are found. It builds a data-only
     * RemoteMessage from alternating key and value arguments (an odd count throws
     * ArrayIndexOutOfBoundsException) and calls the service's onMessageReceived directly. It
     * returns the last intent saved in the content PendingIntent of the last non-summary
     * notification and records that notification's channel. If nothing was posted, posted stays
     * null and the call fails.
     */
    private Intent push(String... keyValues) {
        NotificationManager nm = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancelAll();
        RemoteMessage.Builder b = new RemoteMessage.Builder("sender@fcm.example");
        for (int i = 0; i < keyValues.length; i += 2) b.addData(keyValues[i], keyValues[i + 1]);
        Robolectric.buildService(PushNotificationMessageService.class).create().get().onMessageReceived(b.build());
        Notification posted = null;
        // Group summary notifications are skipped; among the rest, the last one wins.
        for (Notification n : shadowOf(nm).getAllNotifications()) if ((n.flags & Notification.FLAG_GROUP_SUMMARY) == 0) posted = n;
        List<Intent> intents = java.util.Arrays.asList(shadowOf(posted.contentIntent).getSavedIntents());
        lastChannel = posted.getChannelId();
        return intents.get(intents.size() - 1);
    }

    /**
     * Channel of the notification that push last found; read right after each push call.
     */
    private String lastChannel;

    @Test
    public void pushNotificationsOpenTheirScreensAndNewTokensReachTheServer() throws Exception {
        main = (CustomerMainActivity) signIn();
        // eventOrigin carries the transaction as a JSON string, and its txnType picks the screen a
        // tap opens.
        String txn = "{\"txnType\":\"SEND_MONEY\",\"txnId\":\"TXN100\",\"amount\":50}";
        Intent tap = push("mobileNo", CUSTOMER, "title", "Money received", "body", "Tk 50", "eventType", "TRANSACTION", "eventOrigin", txn);
        assertEquals("NOBOPAY_TRANSACTION_NOTIFICATION_CHANNEL", lastChannel);
        assertEquals(TransactionDetailsActivity.class.getName(), tap.getComponent().getClassName());
        // A PROCESS_RTP transaction leads to the request-to-pay verification screen instead of
        // transaction details.
        tap = push("mobileNo", CUSTOMER, "title", "Pay request", "body", "Tk 20", "eventType", "TRANSACTION",
                "eventOrigin", "{\"txnType\":\"PROCESS_RTP\",\"txnId\":\"RTP7\"}");
        assertEquals(VerifyRtpRequestActivity.class.getName(), tap.getComponent().getClassName());
        tap = push("mobileNo", CUSTOMER, "title", "News", "body", "New deals", "eventType", "NON_TRANSACTION");
        assertEquals("NOBOPAY_MESSAGE_CHANNEL", lastChannel);
        // A non-transaction push opens the main screen on the inbox.
        Activity opened = AppStart.start(tap);
        main = (CustomerMainActivity) opened;
        assertTrue(shownFragment() instanceof MessageFragment);

        // Without a session the tap goes through login, then on to the transaction.
        UserSession.getInstance(main).jwtToken = "";
        tap = push("mobileNo", CUSTOMER, "title", "Money received", "body", "Tk 50", "eventType", "TRANSACTION", "eventOrigin", txn);
        LoginActivity login = (LoginActivity) AppStart.start(tap);
        type(login, R.id.ed_pin, PIN);
        click(login, R.id.btnLogin);
        assertEquals(TransactionDetailsActivity.class, next(login).getClass());

        // The service is created directly and given a new token the way the messaging library
        // would call it; the backend should then hold it for the customer.
        FirebaseRegistrationService registration = Robolectric.buildService(FirebaseRegistrationService.class).create().get();
        registration.onNewToken("token-2");
        waitFor("the token at the server", () -> "token-2".equals(backend.fcmToken(CUSTOMER)));
    }
}
