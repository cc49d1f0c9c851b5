/*
 * Shows one promotion on its own screen. The offer arrives as a serialized OfferDto in the
 * launching intent. Its title goes to the action bar, its HTML description is rendered into the
 * text view, and its large image is loaded with Picasso behind a spinning placeholder. The share
 * and use-offer buttons get listeners that receive this activity, and shareOffer builds a
 * plain-text share chooser for a given link. setContentView and the findViewById calls must run
 * before listeners are wired and views are filled, since those fields are null until then.
 */
package com.talbetro.valvovo.activities.promotion;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.gms.internal.measurement.k;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.HtmlTextFormatter;
import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;
import com.squareup.picasso.RequestCreator;

import app.promotion.listeners.PromotionDeepLinkClickListener;
import app.promotion.listeners.PromotionLinkClickListener;
import app.ui.listeners.BackPressClickListener;

/**
 * This activity shows details of a promotion
 */


public class PromotionDetailsActivity extends AppCompatActivity {
    public Context context;
    public ImageView bigImageView;
    public Toolbar toolbar;
    public TextView descriptionView;
    public Button useOfferButton;
    public Button shareButton;
    public OfferDto offer;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        k.b(this, getResources().getConfiguration());
        setContentView(R.layout.activity_promotions_details);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        context = this;

        // Relies on setSupportActionBar above having installed the toolbar as the action bar; taps
        // on the up arrow go to the navigation listener set next.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this, 1));
        TextView titleView = findViewById(R.id.txtPromoTitle);
        descriptionView = findViewById(R.id.txtPromoDetails);
        bigImageView = findViewById(R.id.imgPromoBig);
        shareButton = findViewById(R.id.btnShareLink);
        useOfferButton = findViewById(R.id.btnUseOffer);
        ProgressBar imageLoader = findViewById(R.id.promoDetailsLoader);

        shareButton.setOnClickListener(new PromotionLinkClickListener(this));
        useOfferButton.setOnClickListener(new PromotionDeepLinkClickListener(this));


        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Requires the launching intent to carry the offer under the key serializable_object;
            // the title line below dereferences it directly.
            offer = (OfferDto) bundle.getSerializable("serializable_object");
            getSupportActionBar().setTitle(offer.getTitle());
            if (offer.getDescription() != null) {
                CharSequence text = HtmlTextFormatter.fromHtmlText(offer.getDescription());
                descriptionView.setText(text);
            }

            // The stored image name is appended to the base path from resources, so a base of
            // "img/" and a name "a.png" give "img/a.png".
            String imageUrl = context.getString(R.string.picture_base_path) + offer.getLargeImage();
            try {

                // Used as Picasso's placeholder while the image downloads; start() is what makes
                // it spin rather than sit as a still arc.
                CircularProgressDrawable circularProgressDrawable = new CircularProgressDrawable(this);
                circularProgressDrawable.setStrokeWidth(5f);
                circularProgressDrawable.setCenterRadius(20f);
                circularProgressDrawable.invalidateSelf();
                circularProgressDrawable.start();

                Rect r = new Rect(100, 100, 100, 100);
                circularProgressDrawable.getPadding(r);

                RequestCreator request = PicassoFactory.createPicasso(context)
                        .load(imageUrl);
                request.placeholder(circularProgressDrawable);
                request.error(R.drawable.image_not_found);
                // A null callback means success or failure of the load is not reported back to
                // this activity; the error drawable covers failure visually.
                request.into(bigImageView, null);


            } catch (IllegalArgumentException e) {
                // Catching this lets onCreate finish even when the request cannot be built,
                // leaving the rest of the screen usable.
                e.printStackTrace();
                Log.i("ExceptionTracker", "tracked");
            }
        }
    }

    /**
     * Wraps ACTION_SEND in a chooser so the user picks the target app. The text is the localized
     * prompt, a space, then the link, so a prompt "Get it" and a link "x" give "Get it x".
     */
    public final void shareOffer(String sharableLink) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        String shareMessage = getResources().getString(R.string.get_offer_now) + " " + sharableLink;
        intent.putExtra(Intent.EXTRA_TEXT, shareMessage);
        startActivity(Intent.createChooser(intent, getResources().getString(R.string.share_using)));
    }
}
