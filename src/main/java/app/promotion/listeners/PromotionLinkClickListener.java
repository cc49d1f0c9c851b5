/*
 * Shares a promotion on click by choosing a link from the offer and passing it to the activity's
 * shareOffer method. If the offer has no link of either kind, it shows a short "link not found"
 * toast.
 */
package app.promotion.listeners;

import android.view.View;
import android.widget.Toast;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.promotion.PromotionDetailsActivity;

public final class PromotionLinkClickListener implements View.OnClickListener {

    public final PromotionDetailsActivity promotionActivity;

    public PromotionLinkClickListener(PromotionDetailsActivity promotionDetailsActivity) {
        this.promotionActivity = promotionDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        // The dynamic link is preferred, the deep link is the fallback, and the result is null
        // only when both are missing.
        String link = this.promotionActivity.offer.getDynamicLink() != null ? promotionActivity.offer.getDynamicLink() : promotionActivity.offer.getDeepLink() != null ? promotionActivity.offer.getDeepLink() : null;

        if (link == null) {
            Toast.makeText(promotionActivity.getApplicationContext(), promotionActivity.getResources().getString(R.string.link_not_found), Toast.LENGTH_SHORT).show();
        } else {
            promotionActivity.shareOffer(link);
        }
    }
}
