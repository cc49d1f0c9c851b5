/*
 * RecyclerView adapter for linked accounts awaiting verification, built on the same
 * AddedAccountModel as AddedAccountsAdapter. Each row shows the bank name, masked number and logo.
 * A remote-config flag decides whether the add-token action appears; when it does, taps on it go
 * to a PendingAccountClickListener built from this adapter and the row's account. Every row uses
 * one layout and can be stretched to full width.
 */
package com.talbetro.valvovo.activities.transfermoney;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.PicassoFactory;

import listeners.PendingAccountClickListener;

import java.util.List;

import remoteconfig.loader.RemoteConfigProvider;

public class PendingAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface ItemClickListener {
        void onItemClick(AddedAccountModel addedAccount);
    }

    public boolean enabled;

    public boolean matchParentWidth;

    public class PendingAccountViewHolder extends RecyclerView.ViewHolder {

        public TextView accountNumberView, bankNameView, addTokenView;
        public ImageView logoView;

        public PendingAccountViewHolder(@NonNull View itemView) {
            super(itemView);
            CardView parentLayout = itemView.findViewById(R.id.cv_parent);
            this.bankNameView = itemView.findViewById(R.id.tv_source_name);
            this.accountNumberView = itemView.findViewById(R.id.tv_account_number);
            this.logoView = itemView.findViewById(R.id.iv_logo);
            this.addTokenView = itemView.findViewById(R.id.tv_add_token_amount);
        }
    }

    public Context context;

    public List<AddedAccountModel> items;

    public final ItemClickListener clickListener;

    /**
     * Unlike AddedAccountsAdapter, there is no layout choice, so every row inflates
     * adapter_pending_account.
     */
    public PendingAccountsAdapter(Context context, boolean matchParentWidth, boolean enabled,
                                List<AddedAccountModel> items, ItemClickListener itemClickListener) {
        this.items = items;
        this.clickListener = itemClickListener;
        this.context = context;
        this.matchParentWidth = matchParentWidth;
        this.enabled = enabled;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates only PendingAccountViewHolder.
        PendingAccountViewHolder accountsViewHolder =
                (PendingAccountViewHolder) holder;
        AddedAccountModel addedAccount = items.get(position);
        accountsViewHolder.bankNameView.setText(addedAccount.getBankName());
        accountsViewHolder.accountNumberView.setText(addedAccount.getObscureAccountNumber());
        // A row without a logo URI falls back to the profile icon, which also clears any image
        // left on a recycled holder.
        if (addedAccount.getLogoUri() != null)
            PicassoFactory.createPicasso(context).load(addedAccount.getLogoUri()).into(accountsViewHolder.logoView, null);
        else
            accountsViewHolder.logoView.setImageResource(R.drawable.ic_profile_icon);

        // The flag is read again on every bind, so a changed config value reaches rows as they are
        // rebound. Visibility is set in both branches so a recycled row never keeps the previous
        // row's state.
        if (RemoteConfigProvider.getRemoteConfig().getBoolean("micro_txn_verification_enabled")) {
            accountsViewHolder.addTokenView.setVisibility(View.VISIBLE);
            accountsViewHolder.addTokenView.setOnClickListener(new PendingAccountClickListener(this, addedAccount));
        }
        else
            accountsViewHolder.addTokenView.setVisibility(View.GONE);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View itemView =
                LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.adapter_pending_account, parent, false);
        // If the inflated view has no layout params, the exception is swallowed and the row keeps
        // the width from its layout.
        if (matchParentWidth) {
            try {
                itemView.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            } catch (Exception e) {
            }
        }
        PendingAccountViewHolder viewHolder = new PendingAccountViewHolder(itemView);
        return viewHolder;
    }
}
