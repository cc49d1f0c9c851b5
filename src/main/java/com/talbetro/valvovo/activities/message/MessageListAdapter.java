package com.talbetro.valvovo.activities.message;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.HtmlTextFormatter;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventMessageStatus;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.MessageDto;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import app.format.DateFormatHolder;

/**
 * Binds messages into collapsible rows; opening an unread row marks it read locally and reports it
 * back.
 */
public class MessageListAdapter extends RecyclerView.Adapter {
    public List<MessageDto> messages;
    public MessageReadCallBack readCallBack;

    /**
     * A null list leaves messages null, and getItemCount then returns 0.
     */
    public MessageListAdapter(List<MessageDto> events, MessageReadCallBack readCallBack) {
        this.readCallBack = readCallBack;
        if (events != null) {
            this.messages = events;
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MessageViewHolder viewHolder = (MessageViewHolder) holder;
        MessageDto event = messages.get(position);
        // The action text is always hidden, even though the holder underlines it.
        viewHolder.actionTextView.setVisibility(View.GONE);

        EnumConstant.EventMessageStatus eventMessageStatus = event.getStatus();
        // Throws if a message arrives with a null status.
        if (eventMessageStatus.equals(EnumConstant.EventMessageStatus.READ)) {
            viewHolder.newMessageIcon.setVisibility(View.GONE);
        } else {
            viewHolder.newMessageIcon.setVisibility(View.VISIBLE);
        }


        viewHolder.titleView.setTypeface(Typeface.DEFAULT_BOLD);
        viewHolder.titleView.setText(HtmlTextFormatter.fromHtmlText(event.getMessageTitle()));
        SimpleDateFormat sdf = DateFormatHolder.dateFormat;
        // The shared formatter's time zone is reset on every bind, so dates always show in the
        // device's current zone.
        sdf.setTimeZone(TimeZone.getDefault());
        viewHolder.dateView.setText(sdf.format(event.getTxnDateObject()));
        viewHolder.descriptionView.setText(HtmlTextFormatter.fromHtmlText(event.getMessageDescription()));



        // Every bind starts collapsed, so a recycled row never keeps an earlier row's expanded
        // state.
        setExpanded(false, viewHolder);
        // The position captured here is the one at bind time; rows re-bound after a list change
        // get a fresh one.
        viewHolder.expandButton.setOnClickListener(view -> toggleItemExpansion(viewHolder, position));
        viewHolder.parentLayout.setOnClickListener(view -> toggleItemExpansion(viewHolder, position));

    }

    /**
     * Marks the message read before toggling, so the callback fires at most once per message, on
     * its first expansion only.
     */
    public final boolean toggleItemExpansion(MessageViewHolder viewHolder, int position) {
        MessageDto message = messages.get(position);
        if (!message.getStatus().equals(EnumConstant.EventMessageStatus.READ)) {
            viewHolder.newMessageIcon.setVisibility(View.GONE);
            viewHolder.titleView.setTypeface(Typeface.DEFAULT_BOLD);

            message.setStatus(EnumConstant.EventMessageStatus.READ);
            if (readCallBack != null) {
                readCallBack.onMessageRead(message);
            }
        }
        // Expanded means the description was hidden before the click; the result is the new state.
        boolean isExpanded = viewHolder.descriptionView.getVisibility() != View.VISIBLE;
        setExpanded(isExpanded, viewHolder);
        return isExpanded;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_message_list_item, parent, false);
        return new MessageViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    /**
     * Collapsed hides the description with the arrow at 0 degrees; expanded shows it rotated to
     * 90.
     */
    public final void setExpanded(boolean isExpanded, MessageViewHolder viewHolder) {
        if (!isExpanded) {
            viewHolder.descriptionView.setVisibility(View.GONE);
            viewHolder.expandButton.setRotation(0);
        } else {
            viewHolder.descriptionView.setVisibility(View.VISIBLE);
            viewHolder.expandButton.setRotation(90);
        }
    }


    public static class MessageViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView, dateView, descriptionView;
        public TextView actionTextView;
        public AppCompatImageView expandButton;
        public ImageView newMessageIcon;
        public LinearLayout parentLayout;

        public MessageViewHolder(View v) {
            super(v);
            titleView = v.findViewById(R.id.tv_title);
            dateView = v.findViewById(R.id.tv_date);
            descriptionView = v.findViewById(R.id.tv_description);
            actionTextView = v.findViewById(R.id.tv_action_text);
            expandButton = v.findViewById(R.id.iv_expand_button);
            newMessageIcon = v.findViewById(R.id.iv_new_msg_icon);
            actionTextView.setPaintFlags(actionTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            parentLayout = v.findViewById(R.id.lay_parent);

        }
    }

    public interface MessageReadCallBack {
        void onMessageRead(MessageDto event);
    }
}
