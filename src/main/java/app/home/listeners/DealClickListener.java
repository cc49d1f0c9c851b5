/*
 * Serves two unrelated callbacks through one stored target. As a deal-list click listener it
 * treats the target as a HomeFragment and opens promotion details for the tapped offer. As a
 * presenter view action it treats the target as a DeviceRegisterResponse and hands it, with the
 * OTP view, to the registration result handler.
 */
package app.home.listeners;

import android.content.Intent;

import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;
import com.talbetro.valvovo.activities.deals.DealAdapter;
import com.talbetro.valvovo.activities.home.HomeFragment;
import com.talbetro.valvovo.activities.otp.DeviceRegisterResultHandler;
import com.talbetro.valvovo.activities.otp.OtpVerificationContract;
import com.talbetro.valvovo.activities.promotion.PromotionDetailsActivity;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;
import com.talbetro.valvovo.nobopayDataModel.dto.offer.OfferDto;

public final class DealClickListener implements DealAdapter.OnItemClickListener, MvpBasePresenter.ViewAction {
    /**
     * Untyped; each callback casts it to the type its own role needs, so an instance built for one
     * role throws ClassCastException if used in the other.
     */
    public final Object target;

    public DealClickListener(Object target) {
        this.target = target;
    }

    @Override
    public void onItemClick(OfferDto t) {
        HomeFragment fragment = (HomeFragment) target;
        Intent intent = new Intent(fragment.activity, PromotionDetailsActivity.class);
        // The offer goes in as a Serializable extra under the key "serializable_object", so the
        // details screen has to read it with that same key.
        intent.putExtra("serializable_object", t);
        fragment.activity.startActivity(intent);
    }

    @Override public void run(Object view) {
        OtpVerificationContract.View v = (OtpVerificationContract.View) view;
        DeviceRegisterResponse error = (DeviceRegisterResponse) target;

        DeviceRegisterResultHandler.onRegisterResult(error,v);
    }
}
