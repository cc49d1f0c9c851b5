package registration.mobilebanking;

import android.view.View;

import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

/**
 * Tap the second MFS tile. When the first tile shows a wallet picked from the bottom sheet it's bKash;
 * otherwise Rocket.
 */
public final class BkashRocketClickListener implements View.OnClickListener {

    public final LinkMobileBankAccountActivity activity;

    public BkashRocketClickListener(LinkMobileBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkMobileBankAccountActivity host = activity;
        // defaultFromLogin is set when a wallet picked from the sheet holds the first tile, which
        // moves bKash to this second tile. Otherwise Rocket sits here.
        host.selectedMfs = host.defaultFromLogin ? EnumConstant.MobileBanking.BKASH : EnumConstant.MobileBanking.ROCKET;
        host.selectMobileBank(1);
        host.applyLengthFilter();
    }
}
