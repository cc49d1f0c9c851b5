/*
 * Shows the recharge operators as rows, each with a title, an optional icon found by drawable
 * name, and a divider. The adapter copies the given options into its own list when constructed, so
 * later changes to the caller's list do not reach the rows. Each view holder keeps the context and
 * the click listener passed in by the adapter, and ties its row's click to that row's position.
 */
package com.talbetro.valvovo.activities.recharge;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.talbetro.valvovo.R;

import java.util.ArrayList;
import java.util.List;

import javax.validation.constraints.NotNull;

import selbetra.ToolbarBinding;

public class OperatorAdapter extends RecyclerView.Adapter<OperatorAdapter.ViewHolder> {
    public final Context context;
    /**
     * Filled once in the constructor and never replaced, which is why getItemCount can read its
     * size directly.
     */
    public final List<RechargeOption> items = new ArrayList<>();
    public final OnOperatorClickListener clickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public OperatorAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ToolbarBinding binding = DataBindingUtil.inflate(
                layoutInflater, R.layout.row_operator, parent, false);

        return new ViewHolder(binding, context, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull OperatorAdapter.ViewHolder holder, int position) {

        RechargeOption rechargeOption = items.get(position);
        // True only for the final row, for example position 4 when there are five items.
        boolean lastChild = position == (items.size() - 1);
        holder.bind(rechargeOption, lastChild, position);

    }

    public interface OnOperatorClickListener {
        void onOperatorClick(int position);
    }

    public OperatorAdapter(Context context, List<RechargeOption> items, OnOperatorClickListener listener) {
        this.context = context;
        this.clickListener = listener;
        this.items.addAll(items);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Context context;
        public ToolbarBinding binding;
        public OnOperatorClickListener clickListener;

        public ViewHolder(@NotNull final ToolbarBinding binding, Context context, OnOperatorClickListener clickListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.clickListener = clickListener;
        }

        void bind(final RechargeOption rechargeOption, boolean lastChild, int position) {

            // An empty title leaves the label text unchanged.
            if (!Strings.isNullOrEmpty(rechargeOption.title)) {
                binding.labelText.setText(rechargeOption.title);
            }

            // The option's value holds a drawable name. If it is empty the icon is hidden;
            // otherwise it is resolved in this app's package and shown.
            if (Strings.isNullOrEmpty(rechargeOption.value)) {
                binding.iconImage.setVisibility(View.GONE);
            } else {
                binding.iconImage.setVisibility(View.VISIBLE);
                int resourceId = context.getResources().getIdentifier(rechargeOption.value, "drawable", context.getPackageName());
                binding.iconImage.setImageResource(resourceId);
            }

            // The last row's divider is made invisible rather than gone, so it keeps its space in
            // the layout.
            if (lastChild) {
                binding.dividerView.setVisibility(View.INVISIBLE);
            }

            binding.getRoot().setOnClickListener(new OperatorClickListener(this, position));
        }
    }
}
