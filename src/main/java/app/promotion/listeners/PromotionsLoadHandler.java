/*
 * Callback for a promotions fetch on a fragment. On success it installs a new OfferAdapter built
 * from the returned list on the fragment's recycler view and hides the progress bar. On error it
 * only hides the progress bar and leaves the list as it was.
 */
package app.promotion.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.promotion.PromotionsFragment;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.helper.OfferAdapter;

import java.util.List;

public class PromotionsLoadHandler implements ApiResponseHandler {

    public final PromotionsFragment fragment;

    public PromotionsLoadHandler(PromotionsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a List, or this cast throws ClassCastException.
        List offers = (List) result;
        fragment.recyclerView.setAdapter(new OfferAdapter(offers, fragment.activity, fragment.recyclerView));
        fragment.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onError(ErrorModel error) {
        fragment.progressBar.setVisibility(View.GONE);
    }
}
