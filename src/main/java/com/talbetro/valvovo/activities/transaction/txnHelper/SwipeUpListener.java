/*
 * Final stage of the touch chain. When the finger lifts after the press that SwipeDownListener
 * waited for, it draws the row back at zero horizontal offset and replaces itself with a listener
 * that ignores every event. It then makes the list's rows clickable again and resets the
 * controller's touchEnded and buttonsState, so the next swipe starts from GONE.
 */
package com.talbetro.valvovo.activities.transaction.txnHelper;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeUpListener implements View.OnTouchListener {

    public final SwipeController controller;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;

    public SwipeUpListener(final SwipeController controller, final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dY, final int actionState, final boolean isCurrentlyActive) {
        this.controller = controller;
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dY = dY;
        this.actionState = actionState;
        this.isCurrentlyActive = isCurrentlyActive;
    }

    @Override
    public boolean onTouch(final View v, final MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {

            // Passing 0 as dX sends the row through the default draw at its resting position,
            // without the button strip.
            SwipeController.callSuperOnChildDraw(this.controller, canvas, recyclerView, viewHolder, 0F, dY, actionState, isCurrentlyActive);

            // The do-nothing listener ends the chain; SwipeController installs a new one on the
            // next swipe frame.
            this.recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(final View v, final MotionEvent event) {
                    return false;
                }
            });

            SwipeController.setChildrenClickable(controller, recyclerView, true);

            // Both resets are needed because attachSwipeListener only moves to SwipeDownListener
            // while buttonsState is not GONE.
            controller.touchEnded = false;
            controller.buttonsState = SwipeController.ButtonsState.GONE;
        }
        return false;
    }
}
