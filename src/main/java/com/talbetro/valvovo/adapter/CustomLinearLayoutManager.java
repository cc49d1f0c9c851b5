/*
 * Vertical LinearLayoutManager that blocks vertical scrolling and keeps layout and scroll errors
 * from reaching the caller by printing them instead.
 */
package com.talbetro.valvovo.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CustomLinearLayoutManager extends LinearLayoutManager {

	public CustomLinearLayoutManager(Context context) {
		super(context, RecyclerView.VERTICAL, false);
	}

	/**
	 * Used when the manager is named in XML layout attributes; the orientation then comes from
	 * those attributes.
	 */
	public CustomLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	@Override
	public boolean canScrollVertically() {
		return false;
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		// Any exception from the parent layout pass is printed and swallowed.
		try {
			super.onLayoutChildren(recycler, state);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			return super.scrollVerticallyBy(dy, recycler, state);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		// Returning 0 after a caught index error tells RecyclerView that no distance was consumed.
		return 0;
	}

	@Override
	public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			// The scrolled distance is not reported back
			super.scrollHorizontallyBy(dx, recycler, state);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
