package com.talbetro.valvovo.activities.recharge;

import android.view.View;

/**
 * Row click of the operator list: reports the row position to the holder's listener.
 */
public final class OperatorClickListener implements View.OnClickListener {
    public final OperatorAdapter.ViewHolder holder;
    public final int position;

    public OperatorClickListener(OperatorAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        // The position is captured when the listener is made, not read at click time.
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        holder.clickListener.onOperatorClick(position);
    }
}
