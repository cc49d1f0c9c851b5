/*
 * Click handler for a promotion details screen that opens the offer's deep link inside the app by
 * parsing it and handing the URI to the shared DynamicLinkHandler. If the offer has no deep link,
 * it shows a short "link broken" toast instead.
 */
package app.promotion.listeners;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.promotion.PromotionDetailsActivity;
import com.talbetro.valvovo.helper.DynamicLinkHandler;

public final class PromotionDeepLinkClickListener implements View.OnClickListener {

    public final PromotionDetailsActivity promotionActivity;

    public PromotionDeepLinkClickListener(PromotionDetailsActivity promotionDetailsActivity) {
        this.promotionActivity = promotionDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        if (promotionActivity.offer.getDeepLink() != null) {
            DynamicLinkHandler handler = DynamicLinkHandler.getInstance();
            // The pending URI is set first, and the handler is then asked to process it with the
            // application context.
            handler.pendingUri = Uri.parse(promotionActivity.offer.getDeepLink());
            handler.handleDeepLink(promotionActivity.getApplicationContext());
        } else {
            Toast.makeText(promotionActivity.getApplicationContext(), promotionActivity.getResources().getString(R.string.link_broken), Toast.LENGTH_SHORT).show();
        }
    }
}
