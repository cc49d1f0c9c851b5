/*
 * RecyclerView adapter that shows mobile-banking wallet accounts as cards. Each card gets a name,
 * a masked account number and a logo, and each card has a click listener wrapping the adapter and
 * the row's model. The list and flags come in through the constructor and the row count follows
 * the list size directly, so the list must stay non-null.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountsAdapter;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import java.util.List;

import accountlisteners.MfsAccountClickListener;
import registration.mobilebanking.MfsIconMapper;

/**
 * Every row uses the same view type and the layout adapter_added_account_no_arrow, and
 * onBindViewHolder casts each holder to MFSAccountViewHolder on the strength of that.
 */
public class MFSAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<AddedAccountModel> accounts;
    public AddedAccountsAdapter.ItemClickListener itemClickListener;

    public boolean hideIcon;

    /**
     * When true, each inflated row's layout width is forced to MATCH_PARENT.
     */
    public boolean fullWidth;

    public MFSAccountsAdapter(Context context, boolean fullWidth, boolean hideIcon, List<AddedAccountModel> accounts, AddedAccountsAdapter.ItemClickListener itemClickListener) {
        this.accounts = accounts;
        this.itemClickListener = itemClickListener;
        this.context = context;
        this.fullWidth = fullWidth;
        this.hideIcon = hideIcon;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the row gets layout params that fullWidth can then change.
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_added_account_no_arrow, parent, false);
        // getLayoutParams may throw here, and any exception is caught, in which case the row keeps
        // its inflated width.
        if (fullWidth) {
            try {
                view.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            } catch (Exception e) {

            }

        }
        return new MFSAccountViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        MFSAccountViewHolder viewHolder = (MFSAccountViewHolder) holder;
        // The position indexes the accounts list directly, so the list must not change without the
        // adapter being notified.
        AddedAccountModel model = accounts.get(position);

        viewHolder.nameText.setText(model.getName());
        viewHolder.numberText.setText(model.getObscureAccountNumber());
        // The logo is picked in order: a model with a logo URI loads it through Picasso. Without
        // one, a name matching an MFS type gets that type's icon from MfsIconMapper, and a name
        // matching none gets ic_empty_logo.
        if (model.getLogoUri() != null) {
            PicassoFactory.createPicasso(context).load(model.getLogoUri()).into(viewHolder.logoImage, null);
        } else {
            // The lookup uses the model's name, which PendingAccountActivity fills from the wallet
            // type, so getMfsType receives the wallet type string.
            EnumConstant.MobileBanking mfsType = EnumConstant.MobileBanking.getMfsType(model.getName());
            if (mfsType != null) {
                viewHolder.logoImage.setImageResource(MfsIconMapper.iconFor(mfsType));
            } else {
                viewHolder.logoImage.setImageResource(R.drawable.ic_empty_logo);
            }
        }


        // A fresh listener is attached on each bind, so a recycled card always holds the model for
        // its current position.
        viewHolder.cardLayout.setOnClickListener(new MfsAccountClickListener(this, model));


    }

    @Override
    public int getItemCount() {
        // A null accounts list would throw here, which is why the constructor's list must be
        // non-null.
        return accounts.size();
    }

    public class MFSAccountViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout cardLayout;
        public TextView nameText, numberText;
        public ImageView logoImage;


        /**
         * typeText and statusText are looked up but are not stored in fields, so binding leaves
         * them as the layout defines them.
         */
        public MFSAccountViewHolder(View view) {
            super(view);
            cardLayout = view.findViewById(R.id.cv_parent);
            nameText = view.findViewById(R.id.tv_source_name);
            TextView typeText = view.findViewById(R.id.tv_account_type);
            numberText = view.findViewById(R.id.tv_account_number);
            TextView statusText = view.findViewById(R.id.tvAccountStatus);
            logoImage = view.findViewById(R.id.iv_logo);


        }


    }

    /**
     * Declares no methods. The constructor takes AddedAccountsAdapter.ItemClickListener instead.
     */
    public interface ItemClickListener {
    }
}
