/*
 * Shows a list of offers in a RecyclerView, one deal_item row per OfferDto, with its description
 * and a banner image fetched through the Picasso instance from PicassoFactory. The offers field
 * starts null and must be assigned by the owner before any rows appear. Nothing here calls a
 * notify method, so the owner must also tell the adapter when the list changes. Each bound row
 * gets a debounced click listener that hands its offer to the OnItemClickListener given at
 * construction.
 */
package com.talbetro.valvovo.activities.deals;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class DealAdapter extends RecyclerView.Adapter<DealAdapter.DealViewHolder> {
    /**
     * Null until assigned from outside; getItemCount treats null as an empty list, so no bind
     * reads it before then.
     */
    public List<OfferDto> offers;

    public final Context context;
    public final OnItemClickListener itemClickListener;

    public DealAdapter(Context context, OnItemClickListener vItemClickListener) {
        this.context = context;
        this.itemClickListener = vItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull DealViewHolder holder, final int position) {
        final OfferDto currentDeal = offers.get(position);

        holder.promoTitle.setText(currentDeal.getDescription());

        // The URL is the picture_base_path string with the banner name appended; for example, base
        // "P" and banner "b.png" give "Pb.png".
        String pictureUrl = context.getString(R.string.picture_base_path) + currentDeal.getBannerImage();
        CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(context);
        circularProgressDrawable.setStrokeWidth(5f);
        circularProgressDrawable.setCenterRadius(20f);
        circularProgressDrawable.invalidateSelf();

        // The spinner only animates once started. Picasso shows it as the placeholder until the
        // image arrives, or until image_not_found replaces it on failure.
        circularProgressDrawable.start();

        RequestCreator requestCreator = PicassoFactory.createPicasso(context).load(pictureUrl);
        requestCreator.placeholder(circularProgressDrawable);
        requestCreator.error(R.drawable.image_not_found);
        requestCreator.into(holder.bannerImage, null);
        // A new listener is set on every bind, so a recycled row reports the offer it currently
        // shows, not one from an earlier position.
        holder.itemView.setOnClickListener(new DealItemClickListener(holder, itemClickListener, currentDeal));
    }

    @Override
    @NonNull
    public DealViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout params resolve.
        View itemView = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.deal_item, parent, false);
        return new DealViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return offers == null ? 0 : offers.size();
    }

    public static class DealViewHolder extends RecyclerView.ViewHolder {
        public TextView promoTitle;
        public ImageView bannerImage;

        public DealViewHolder(@NonNull View itemView) {
            super(itemView);
            promoTitle = itemView.findViewById(R.id.promo_title);
            bannerImage = itemView.findViewById(R.id.banner);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(OfferDto item);
    }
}
