package registration.mobilebanking;

import android.view.View;

import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

/**
 * Tap the third MFS tile. When the first tile shows a wallet picked from the bottom sheet it's Rocket;
 * otherwise Upay.
 */
public final class RocketUpayClickListener implements View.OnClickListener {

    public final LinkMobileBankAccountActivity activity;

    public RocketUpayClickListener(LinkMobileBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkMobileBankAccountActivity host = activity;
        // When a wallet picked from the sheet holds the first tile, Rocket moves to this third
        // tile. Otherwise Upay sits here.
        host.selectedMfs = host.defaultFromLogin ? EnumConstant.MobileBanking.ROCKET : EnumConstant.MobileBanking.UPAY;
        host.selectMobileBank(2);
        host.applyLengthFilter();
    }
}
