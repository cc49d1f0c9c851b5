/*
 * Tests the transaction history screen: newest-first order and paging, the details screen, keeping
 * rows through a lifecycle round trip, labels for each transaction type, swipe-to-repeat and the
 * empty state. openHistory creates transactions on the backend before the list loads. The public
 * static helpers layout, row, snackbarShows and swipe are also used by other tests. They lay out a
 * RecyclerView at a fixed size, because rows exist as views only after layout, and they feed it
 * touch events or ItemTouchHelper drawing the way the platform would.
 */
package com.talbetro.valvovo.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.AppTest;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.activities.transaction.history.TransactionHistoryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.time.Duration;

import app.prefs.DateFormats;
import host.AppStart;

public class HistoryTest extends AppTest {
    /**
     * The wallet number used as the payee for sends.
     */
    private static final String OTHER = "01722222222";

    /** Signs in, the customer pays ("to:amount": a recharge of a number, a send to a wallet), then opens the history. */
    private TransactionHistoryActivity openHistory(String... payments) throws Exception {
        Activity main = signIn();
        // Each payment is "to:amount", split on the colon. For example, "01722222222:120" pays 120
        // to that number.
        for (String p : payments) backend.pay(CUSTOMER, p.split(":")[0], new BigDecimal(p.split(":")[1]));
        click(main, R.id.tv_recent_history);
        return (TransactionHistoryActivity) next(main);
    }

    /** Lays a list out on a phone-sized screen, as a frame would. */
    public static void layout(RecyclerView list) {
        // Running posted main-looper work first lets pending adapter updates land before the
        // layout passes.
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 2; i++) {
            // Two passes at exactly 1080 by 1800 px, a fixed phone-sized frame.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1800, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1800);
        }
    }

    /** The row at this position, scrolled into view. */
    public static View row(RecyclerView list, int position) {
        layout(list);
        // Scrolling and laying out again binds a holder for the position.
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        list.scrollToPosition(position);
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String row(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    /** Waits for the snackbar's text (a new one shows once the one before it has slid away). */
    public static void snackbarShows(Activity activity, String expected) {
        waitFor(expected, () -> {
            // Each poll moves the clock 300 ms forward, so the previous snackbar's time and
            // slide-out can pass.
            ShadowSystemClock.advanceBy(Duration.ofMillis(300));
            return expected.equals(snackbar(activity));
        });
    }

    /** A finger drags the list up and lets go; the list comes to rest. */
    static void dragUp(RecyclerView list) {
        // Press at y 1500, move to y 900 after 500 ms, then release: a 600 px upward drag that
        // scrolls toward the end of the list.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 500, 900, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 500, 900, 0));
    }

    /**
     * Swipes a row three quarters to the right and lets go: the frame ItemTouchHelper draws while the row
     * follows the finger, then the finger's release on the list.
     */
    public static void swipe(RecyclerView list, int position) throws Exception {
        View item = row(list, position);
        ItemTouchHelper helper = null;
        // Finds the ItemTouchHelper among the item decorations. If there were several, the last
        // one would be kept.
        for (int i = 0; i < list.getItemDecorationCount(); i++)
            if (list.getItemDecorationAt(i) instanceof ItemTouchHelper) helper = (ItemTouchHelper) list.getItemDecorationAt(i);
        // mCallback is private, so reflection is the only way to reach the swipe callback.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        ((ItemTouchHelper.Callback) callback.get(helper)).onChildDraw(new Canvas(), list, list.getChildViewHolder(item), item.getWidth() * 0.75f, 0,
                ItemTouchHelper.ACTION_STATE_SWIPE, true);
        long t = SystemClock.uptimeMillis();
        // The release on the list ends the swipe the draw call started.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 800, 50, 0));
    }

    @Test
    public void historyIsNewestFirstAndPaged() throws Exception {
        // Twenty-one sends of 10 through 30 in order, so the newest is 30.
        String[] sends = new String[21];
        for (int i = 0; i < 21; i++) sends[i] = OTHER + ":" + (10 + i);
        TransactionHistoryActivity history = openHistory(sends);
        RecyclerView list = history.recyclerView;
        // The first page holds 20 rows: rows 0 to 19 show 30 down to 11. The drag loads the 21st
        // row, the oldest at 10.
        waitFor("the first page", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
        assertEquals("\u09F330.00", row(list, 0, R.id.tvItemBalance));
        assertEquals("\u09F311.00", row(list, 19, R.id.tvItemBalance));
        dragUp(list);
        waitFor("the second page", () -> list.getAdapter().getItemCount() == 21);
        assertEquals("\u09F310.00", row(list, 20, R.id.tvItemBalance));
    }

    @Test
    public void detailsShowAmountAndBalanceAfter() throws Exception {
        TransactionHistoryActivity history = openHistory(OTHER + ":500");
        waitFor("the history", () -> history.adapter != null);
        click(row(history.recyclerView, 0).findViewById(R.id.lay_parent));
        Activity details = next(history);
        assertEquals(TransactionDetailsActivity.class, details.getClass());
        // Formatted with the app's amountFormat, so the text matches what the details screen
        // shows.
        String balance = DateFormats.amountFormat.format(backend.balance(CUSTOMER));
        waitFor("the balance after", () -> AppStart.texts(details.getWindow().getDecorView()).contains(balance));
        assertTrue(AppStart.texts(details.getWindow().getDecorView()).contains("500.00"));
    }

    /** Leaving the app and coming back to the history leaves one row for each transaction. */
    @Test
    public void returningToTheHistoryKeepsOneRowEach() throws Exception {
        Activity main = signIn();
        backend.pay(CUSTOMER, OTHER, new BigDecimal("500"));
        click(main, R.id.tv_recent_history);
        Intent[] started = new Intent[1];
        // The started intent is captured instead of calling next(main), so the history can be
        // built with a controller that drives its lifecycle.
        waitFor("the history", () -> (started[0] = Shadows.shadowOf(main).getNextStartedActivity()) != null);
        ActivityController<TransactionHistoryActivity> screen = Robolectric.buildActivity(TransactionHistoryActivity.class, started[0]).setup();
        TransactionHistoryActivity history = screen.get();
        waitFor("the history", () -> history.adapter != null);
        // Pause, stop, restart and resume copy leaving the app and coming back. One transaction
        // must still show exactly one row.
        screen.pause().stop().restart().resume();
        waitFor("the list at rest", () -> history.progressBar.getVisibility() != View.VISIBLE);
        assertEquals(1, history.adapter.getItemCount());
    }

    /** A bank transfer and a merchant payment each open with their own type's labels. */
    @Test
    public void detailsLabelEachType() throws Exception {
        Activity main = signIn();
        backend.linkBank(CUSTOMER, "7788990011", "060261726", true);
        backend.pay(CUSTOMER, "7788990011", new BigDecimal("300"));
        // The merchant payment is made last, so with newest first it is row 0 and the bank
        // transfer is row 1.
        backend.pay(CUSTOMER, "01733333333", new BigDecimal("40"));
        click(main, R.id.tv_recent_history);
        TransactionHistoryActivity history = (TransactionHistoryActivity) next(main);
        waitFor("the history", () -> history.adapter != null && history.adapter.getItemCount() == 2);

        click(row(history.recyclerView, 0).findViewById(R.id.lay_parent));
        TransactionDetailsActivity payment = (TransactionDetailsActivity) next(history);
        assertEquals("Nahar Store", payment.transactionModel.getTransactionTitle());
        assertEquals("Merchant Wallet: 01733333333", payment.transactionModel.getTransactionSubtitle());

        click(row(history.recyclerView, 1).findViewById(R.id.lay_parent));
        Activity bank = next(history);
        assertTrue(AppStart.texts(bank.getWindow().getDecorView()).contains(bank.getString(R.string.bank_account_number) + " 7788990011"));
    }

    @Test
    public void swipeRepeatsRechargeAndSend() throws Exception {
        TransactionHistoryActivity history = openHistory("01811111111:50", OTHER + ":120");
        waitFor("the history", () -> history.adapter != null && history.adapter.getItemCount() == 2);
        // Row 1 is the older recharge, which opens the recharge screen filled with its number,
        // operator and amount. Row 0 is the send.
        swipe(history.recyclerView, 1);
        MobileRechargeActivity recharge = (MobileRechargeActivity) next(history);
        assertEquals("01811111111", recharge.mobileInput.getText().toString());
        assertEquals("Grameenphone", recharge.operatorView.getText().toString());
        assertEquals("50", recharge.amountInput.getText().toString());
        swipe(history.recyclerView, 0);
        SendMoneyActivity send = (SendMoneyActivity) next(history);
        assertEquals(OTHER, send.mobileInput.getText().toString());
        assertEquals("120", send.amountInput.getText().toString());
    }

    @Test
    public void emptyHistoryShowsItsEmptyState() throws Exception {
        TransactionHistoryActivity history = openHistory();
        waitFor("the empty state", () -> history.getString(R.string.txn_history_not_found).equals(ShadowToast.getTextOfLatestToast()));
        // With no transactions, the toast shows and no adapter is ever set.
        assertTrue(history.adapter == null);
    }
}
