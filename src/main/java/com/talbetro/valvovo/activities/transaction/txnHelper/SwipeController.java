/*
 * Draws an action strip behind a transaction row while it is swiped sideways in a RecyclerView,
 * and turns the release into an action instead of letting the row be swiped out. On each swipe
 * frame, onChildDraw paints the strip and its caption, then attachSwipeListener installs a fresh
 * touch listener on the list that holds that frame's offset. On release, that listener either
 * reports the adapter position through SwipeControllerActions or marks the button visible. In the
 * second case it hands touch handling to SwipeDownListener, which passes it on to SwipeUpListener
 * for the reset. The public fields touchEnded and buttonsState are the state shared with those
 * listeners.
 */
package com.talbetro.valvovo.activities.transaction.txnHelper;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

public class SwipeController extends ItemTouchHelper.Callback {

    /**
     * Set by onChildDraw: false while the row is drawn pulled right (dX > 0), true otherwise.
     * drawButtonText uses it to choose where the caption goes.
     */
    public boolean swipedRight = false;

    public TransactionListAdapter adapter;
    public SwipeControllerActions actions;

    /**
     * Raised by the touch listener on ACTION_UP or ACTION_CANCEL and read by
     * convertToAbsoluteDirection. Both that method and SwipeUpListener clear it.
     */
    public boolean touchEnded = false;

    public SwipeController(final TransactionListAdapter adapter, final SwipeControllerActions actions) {
        this.adapter = adapter;
        this.actions = actions;
    }

    public enum ButtonsState {
        GONE,
        LEFT_VISIBLE,
        RIGHT_VISIBLE
    }

    /**
     * GONE until a release lands between 300 px and half the row width, which sets LEFT_VISIBLE.
     * SwipeUpListener puts it back to GONE.
     */
    public ButtonsState buttonsState = ButtonsState.GONE;

    @Override
    public int getMovementFlags(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        // Drag flags are 0 and swipe flags allow both left and right, so rows can be swiped but
        // never dragged to reorder.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Rows are never swiped out (convertToAbsoluteDirection returns 0 on release); the action is
     * fired from the touch listener in attachSwipeListener instead.
     */
    @Override
    public void onSwiped(final RecyclerView.ViewHolder viewHolder, final int direction) {
    }

    @Override
    public int convertToAbsoluteDirection(final int flags, final int layoutDirection) {
        // Only the first call after a release returns 0. Clearing the flag lets every later call
        // convert the flags normally.
        if (touchEnded) {
            touchEnded = false;
            return 0;
        }

        // Replaces the relative start/end flags with absolute left/right flags for the layout direction.
        int absoluteFlags = flags;
        final int relativeFlags = flags & 0x303030;

        if (relativeFlags != 0) {
            absoluteFlags &= ~relativeFlags;

            // In a left-to-right layout (0), each start or end bit shifts down two places onto
            // left or right. In the else branch, start lands on right and end on left; the end bit
            // needs the second shift because a one-place shift leaves it inside the mask.
            if (layoutDirection == 0) {
                absoluteFlags |= relativeFlags >> 2;
            } else {
                final int shifted = relativeFlags >> 1;
                absoluteFlags |= ~0x303030 & shifted;
                absoluteFlags |= (shifted & 0x303030) >> 2;
            }
        }

        return absoluteFlags;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY,
                            final int actionState, final boolean isCurrentlyActive) {
        String caption = null;

        // Other action states draw nothing here, not even the default row translation.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            final View itemView = viewHolder.itemView;
            RectF button = null;
            final Paint p = new Paint();
            p.setColor(R.drawable.bg_gradient_swipe);

            // A positive dX means the row is pulled right, so the strip fills from the row's left
            // edge to dX, and the caption depends on the transaction type.
            if (dX > 0) {
                button = new RectF(itemView.getLeft(), itemView.getTop(), dX, itemView.getBottom());
                canvas.drawRect(button, p);
                swipedRight = false;

                final TransactionDto transactionDto = adapter.getTransaction(viewHolder.getAdapterPosition());

                // Bank and wallet cash-in and cash-out, plus bill payments, show details.
                // Recharges, payments and debited send-money get a redo caption. Everything else,
                // including credited send-money, falls back to details.
                if (EnumConstant.TransactionType.CASH_IN_FROM_BANK.equals(transactionDto.getTxnType())
                        || EnumConstant.TransactionType.CASH_IN_FROM_MFS_WALLET.equals(transactionDto.getTxnType())
                        || EnumConstant.TransactionType.CASH_OUT_TO_BANK.equals(transactionDto.getTxnType())
                        || EnumConstant.TransactionType.CASH_OUT_TO_MFS_WALLET.equals(transactionDto.getTxnType())
                            || transactionDto.getTxnType().equals(EnumConstant.TransactionType.BILL_PAYMENT)) {
                    caption = NoboPayApplication.instance.getResources().getString(R.string.details);
                } else if (transactionDto.getTxnType().equals(EnumConstant.TransactionType.MOBILE_RECHARGE)) {
                    caption = NoboPayApplication.instance.getResources().getString(R.string.redo_recharge);
                } else if (transactionDto.getTxnType().equals(EnumConstant.TransactionType.PAYMENT)) {
                    caption = NoboPayApplication.instance.getResources().getString(R.string.redo_bill_payment);
                } else if (transactionDto.getTxnType().equals(EnumConstant.TransactionType.SEND_MONEY)
                        && transactionDto.getBalanceChangeType().equals(EnumConstant.BalanceChangeType.DEBIT)) {
                    caption = NoboPayApplication.instance.getResources().getString(R.string.redo_send_money);
                } else {
                    caption = NoboPayApplication.instance.getResources().getString(R.string.details);
                }
            } else {
                // Otherwise dX is zero or negative, so the strip spans from right + dX to the
                // row's right edge and carries a fixed caption.
                button = new RectF(itemView.getRight() + dX, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                canvas.drawRect(button, p);
                swipedRight = true;
                caption = "ReDo";
            }

            drawButtonText(caption, canvas, button, p, swipedRight);

            // Runs on every frame, so the listener on the list always holds the latest dX when the
            // finger lifts.
            attachSwipeListener(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);

            super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }
    }

    public final void drawButtonText(final String caption, final Canvas canvas, final RectF button, final Paint p, final boolean swipedRight) {
        p.setColor(Color.WHITE);
        p.setAntiAlias(true);
        // With text size 60, a baseline 30 px below centerY keeps the caption near the vertical
        // middle. For a 400 px wide right-side strip, the x position is 370; on the left side it
        // is always 30.
        p.setTextSize(60);
        p.measureText(caption);

        if (swipedRight) {
            canvas.drawText(caption, button.width() - 30, button.centerY() + 30, p);
        } else {
            canvas.drawText(caption, 30, button.centerY() + 30, p);
        }
    }

    /**
     * Affects only the children attached to the list at the time of the call; rows attached later
     * keep their own clickable state.
     */
    public static void setChildrenClickable(final SwipeController swipeController, final RecyclerView recyclerView, final boolean clickable) {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            recyclerView.getChildAt(i).setClickable(clickable);
        }
    }

    // Draws the row with the default callback behaviour, without the swipe button.
    public static void callSuperOnChildDraw(final SwipeController swipeController, final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        swipeController.superOnChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    /**
     * Replaces the list's touch listener with one that captures this frame's arguments. On release
     * it decides between firing the action and leaving the button shown.
     */
    public final void attachSwipeListener(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View v, final MotionEvent event) {
                touchEnded = event.getAction() == MotionEvent.ACTION_CANCEL || event.getAction() == MotionEvent.ACTION_UP;

                final View itemView = viewHolder.itemView;

                if (touchEnded) {
                    // Half the width uses integer division. For a 1080 px row, a release at dX 600
                    // fires onSwiped, dX 400 shows the button, and dX 200 or any leftward dX does
                    // neither.
                    if (dX > itemView.getWidth() / 2) {
                        actions.onSwiped(viewHolder.getAdapterPosition());
                    } else if (dX > 300) {
                        buttonsState = ButtonsState.LEFT_VISIBLE;
                    }

                    // Only when the button stays shown does the list move to SwipeDownListener and
                    // block row clicks until SwipeUpListener restores them.
                    if (buttonsState != ButtonsState.GONE) {
                        recyclerView.setOnTouchListener(new SwipeDownListener(SwipeController.this, canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive));
                        setChildrenClickable(SwipeController.this, recyclerView, false);
                    }
                }

                // Returning false leaves the event unconsumed, so the list's normal touch handling
                // still runs.
                return false;
            }
        });
    }

    /**
     * Private bridge to super.onChildDraw, reached through callSuperOnChildDraw. Calling
     * onChildDraw itself would repaint the strip and install the swipe listener again.
     */
    private void superOnChildDraw(final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
