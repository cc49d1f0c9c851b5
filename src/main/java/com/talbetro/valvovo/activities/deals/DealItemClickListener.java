/*
 * Click handler for one deal row. When DebouncedClickListener invokes onDebouncedClick, it passes
 * the offer captured at bind time to the adapter's OnItemClickListener, which is called directly
 * and so must not be null.
 */
package com.talbetro.valvovo.activities.deals;

import android.view.View;

import androidx.annotation.NonNull;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;

public class DealItemClickListener extends DebouncedClickListener {

    public final DealAdapter.OnItemClickListener listener;
    public final OfferDto dto;

    public DealItemClickListener(@NonNull final DealAdapter.DealViewHolder holder, final DealAdapter.OnItemClickListener listener, final OfferDto dto) {
        this.listener = listener;
        this.dto = dto;
    }

    @Override
    public void onDebouncedClick(final View v) {
        listener.onItemClick(dto);
    }
}
