/*
 * Click listener that asks the adapter to toggle expansion of the row held by the captured view
 * holder.
 */
package app.valvovo.bind;

import android.view.View;

import com.talbetro.valvovo.activities.message.MessageListAdapter;

public final class MessageAdapterClickListener implements View.OnClickListener {
    public final MessageListAdapter adapter;
    public final MessageListAdapter.MessageViewHolder holder;
    public final int position;

    public MessageAdapterClickListener(MessageListAdapter messageListAdapter, MessageListAdapter.MessageViewHolder messageViewHolder, int i) {
        this.adapter = messageListAdapter;
        this.holder = messageViewHolder;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Uses the position fixed when the listener was built, not one read at click time.
        this.adapter.toggleItemExpansion(this.holder, this.position);
    }
}
