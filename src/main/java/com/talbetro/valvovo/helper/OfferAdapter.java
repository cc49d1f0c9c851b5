package com.talbetro.valvovo.helper;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;

import java.util.List;
import java.util.Objects;

import app.click.DebouncedClickListener;
import n1.k;

/**
 * Shows offer banners; the item click listener is debounced and does nothing.
 */
public class OfferAdapter extends RecyclerView.d_2 {

    public List<OfferDto> offers;
    public Context context;

    public View.OnClickListener onItemClickListener = new DebouncedClickListener() {
        @Override
        public void onDebouncedClick(View v) {
        }
    };

    /**
     * The RecyclerView argument is not kept.
     */
    public OfferAdapter(List<OfferDto> offers,
                        Context context,
                        RecyclerView recyclerView) {

        this.offers = offers;
        this.context = context;
    }

    @Override
    public RecyclerView.r_2 e(ViewGroup parent, int viewType) {
        View view = com.google.android.material.datepicker.f_2.a(parent, R.layout.promotion_item, parent, false);
        view.setOnClickListener(onItemClickListener);

        return new OfferViewHolder(view);
    }

    @Override
    public void d(RecyclerView.r_2 holder, final int position) {

        OfferDto model = offers.get(position);

        // Banner image path is the base path resource followed by the offer's image name.
        String imagePath = context.getString(R.string.picture_base_path) + model.getBannerImage();
        com.bumptech.glide.e_2 requestManager = Glide.d(context);
        com.bumptech.glide.d_2 requestBuilder = new com.bumptech.glide.d_2<>(requestManager.a, requestManager,
                Drawable.class, requestManager.b).x(imagePath);
        // Binding always ends in an exception because the view holder has no image view to load
        // into, so any item shown crashes.
        k.a();
        // the view holder has no image view, so the load target is null
        Objects.requireNonNull(null, "Argument must not be null");
        throw null;
    }

    @Override
    public int a() {
        return offers.size();
    }


    public class OfferViewHolder extends RecyclerView.r_2 {

        public OfferViewHolder(View view) {
            super(view);
        }
    }
}
