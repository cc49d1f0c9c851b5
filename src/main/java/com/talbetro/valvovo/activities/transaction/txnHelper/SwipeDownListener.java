/*
 * Second stage of the list's touch-listener chain, installed by SwipeController once a swipe
 * button stays visible. It waits for the next finger press anywhere on the list, then hands over
 * to SwipeUpListener with the same controller, canvas, row and draw arguments.
 */
package com.talbetro.valvovo.activities.transaction.txnHelper;

import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeDownListener implements View.OnTouchListener {

    public final SwipeController controller;
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dY;
    public final int actionState;
    public final boolean isCurrentlyActive;

    public SwipeDownListener(final SwipeController controller, final Canvas canvas, final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder, final float dX, final float dY, final int actionState, final boolean isCurrentlyActive) {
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
        // Only the press triggers the hand-over; every other action passes through untouched.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            this.recyclerView.setOnTouchListener(new SwipeUpListener(this.controller, canvas, recyclerView, viewHolder, dY, actionState, isCurrentlyActive));
        }
        // Returning false leaves the event unconsumed, so the list still handles the press itself.
        return false;
    }
}
