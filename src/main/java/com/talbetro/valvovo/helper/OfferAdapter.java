/*
 * Binds a list of offers to rows that show each offer's banner image. The list is kept by
 * reference: its size sets the row count, and each bind reads the item at that position. Every row
 * view gets the same debounced click listener when it is created.
 */
package com.talbetro.valvovo.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;

import java.util.List;

import app.click.DebouncedClickListener;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {

    public List<OfferDto> offers;
    public Context context;

    public View.OnClickListener onItemClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
        }
    };

    public OfferAdapter(List<OfferDto> offers,
                        Context context,
                        RecyclerView recyclerView) {

        this.offers = offers;
        this.context = context;
    }

    @Override
    public OfferViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.promotion_item, parent, false);
        view.setOnClickListener(onItemClickListener);

        return new OfferViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OfferViewHolder holder, final int position) {

        OfferDto model = offers.get(position);

        // The image URL is the base path string resource followed by the offer's banner image
        // value, and Glide loads it asynchronously into the row's image view.
        String imagePath = context.getString(R.string.picture_base_path) + model.getBannerImage();
        Glide.with(context).load(imagePath).into(holder.bannerImage);
    }

    @Override
    public int getItemCount() {
        return offers.size();
    }


    /**
     * Holds the banner view so binding does not have to look it up again.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;

        public OfferViewHolder(View view) {
            super(view);
            bannerImage = view.findViewById(R.id.banner);
        }
    }
}
