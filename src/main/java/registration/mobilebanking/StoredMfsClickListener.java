package registration.mobilebanking;

import android.view.View;

import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

/**
 * Tap the first MFS tile. When that tile shows a wallet picked from the bottom sheet, select that
 * wallet; otherwise select bKash.
 */
public final class StoredMfsClickListener implements View.OnClickListener {

    public final LinkMobileBankAccountActivity activity;

    public StoredMfsClickListener(LinkMobileBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkMobileBankAccountActivity host = activity;
        // When a wallet picked from the sheet holds the first tile, reselect lastMfs, which that
        // pick stored. Otherwise the first tile is bKash.
        host.selectedMfs = host.defaultFromLogin ? host.lastMfs : EnumConstant.MobileBanking.BKASH;
        host.selectMobileBank(0);
        host.applyLengthFilter();
    }
}
