/*
 * RecyclerView adapter that lists linked bank accounts from a list of AddedAccountModel.
 * onCreateViewHolder picks one of two row layouts based on showArrow and can stretch rows to full
 * width. onBindViewHolder fills in the bank name, account type and masked number, loads the logo,
 * and attaches an AddedAccountClickListener built from this adapter and the row's account. The
 * list passed in is kept as the same reference, so changes to it appear only after the adapter is
 * notified.
 */
package com.talbetro.valvovo.activities.transfermoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.PicassoFactory;

import listeners.AddedAccountClickListener;

import java.util.List;

public class AddedAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(AddedAccountModel addedAccount);
    }

    public boolean enabled;

    public boolean matchParentWidth;
    /**
     * Chooses the row layout in onCreateViewHolder: true inflates the layout with an arrow, false
     * the one without.
     */
    public boolean showArrow;

    public class AddedAccountViewHolder extends RecyclerView.ViewHolder {

        public TextView accountNumberView, accountTypeView, bankNameView;
        public ConstraintLayout parentLayout;
        public ImageView logoView;

        public AddedAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            this.parentLayout = itemView.findViewById(R.id.cv_parent);
            this.bankNameView = itemView.findViewById(R.id.tv_source_name);
            this.accountTypeView = itemView.findViewById(R.id.tv_account_type);
            this.accountNumberView = itemView.findViewById(R.id.tv_account_number);
            TextView accountStatusView = itemView.findViewById(R.id.tvAccountStatus);
            this.logoView = itemView.findViewById(R.id.iv_logo);
        }
    }

    public Context context;

    public List<AddedAccountModel> items;

    public ItemClickListener clickListener;

    /**
     * This constructor leaves enabled false. swipeVisibility is unboxed into showArrow, so passing
     * a null Boolean throws a NullPointerException.
     */
    public AddedAccountsAdapter(Context context, boolean matchParentWidth,
                                List<AddedAccountModel> addedAccounts, ItemClickListener itemClickListener, Boolean swipeVisibility) {
        this.items = addedAccounts;
        this.clickListener = itemClickListener;
        this.context = context;
        this.matchParentWidth = matchParentWidth;
        this.enabled = false;
        this.showArrow = swipeVisibility;
    }

    /**
     * Same as the other constructor, but enabled comes from the caller instead of being forced to
     * false.
     */
    public AddedAccountsAdapter(Context context, boolean matchParentWidth, boolean enabled,
                                List<AddedAccountModel> items, ItemClickListener itemClickListener, Boolean swipeVisibility) {
        this.items = items;
        this.clickListener = itemClickListener;
        this.context = context;
        this.matchParentWidth = matchParentWidth;
        this.enabled = enabled;
        this.showArrow = swipeVisibility;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only AddedAccountViewHolder, whatever
        // the viewType.
        AddedAccountViewHolder accountsViewHolder =
                (AddedAccountViewHolder) holder;
        AddedAccountModel addedAccount = items.get(position);
        accountsViewHolder.bankNameView.setText(addedAccount.getBankName());
        accountsViewHolder.accountTypeView.setText(addedAccount.getType());
        accountsViewHolder.accountNumberView.setText(addedAccount.getObscureAccountNumber());
        // A row with no logo URI gets the empty-logo drawable. Setting it explicitly also replaces
        // any image a recycled holder still shows from an earlier account.
        if (addedAccount.getLogoUri() != null)
            PicassoFactory.createPicasso(context).load(addedAccount.getLogoUri()).into(accountsViewHolder.logoView, null);
        else
            accountsViewHolder.logoView.setImageResource(R.drawable.ic_empty_logo);

        // A new listener is made on each bind, tying the click to this position's account, so a
        // recycled row never reports the account it showed before.
        accountsViewHolder.parentLayout.setOnClickListener(new AddedAccountClickListener(this, addedAccount));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        if(!showArrow) {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_added_account_no_arrow, parent, false);
        }
        else {
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_added_account, parent, false);
        }
        if (matchParentWidth) {
            // If the inflated view has no layout params, the exception is swallowed and the row
            // keeps the width from its layout.
            try {
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } catch (Exception e) {
            }
        }
        AddedAccountViewHolder viewHolder = new AddedAccountViewHolder(itemView);
        return viewHolder;
    }
}
