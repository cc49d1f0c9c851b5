/*
 * Row click listener that toggles expansion of the captured holder's item through the adapter.
 */
package app.valvovo.bind;

import android.view.View;

import com.talbetro.valvovo.activities.message.MessageListAdapter;

public final class MessageRowClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.MessageViewHolder holder;
    public final int position;

    public MessageRowClickListener(MessageListAdapter messageListAdapter, MessageListAdapter.MessageViewHolder messageViewHolder, int i) {
        this.adapter = messageListAdapter;
        this.holder = messageViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // The position is the value passed to the constructor; it is not looked up from the holder
        // on click.
        this.adapter.toggleItemExpansion(this.holder, this.position);
    }
}
