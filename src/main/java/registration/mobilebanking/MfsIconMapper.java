/*
 * Translates a mobile-banking wallet constant into the drawable shown on a wallet tile, so the
 * first tile can display whichever wallet was picked from the sheet.
 */
package registration.mobilebanking;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

/**
 * Maps an {@link EnumConstant.MobileBanking} to its brand-icon drawable; any wallet without its own
 * icon gets the "other" placeholder.
 */
public class MfsIconMapper {
    /**
     * Twelve wallets have their own icons and every other constant falls to the default branch.
     * The argument must be non-null, because a switch on a null enum throws NullPointerException.
     */
    public static int iconFor(EnumConstant.MobileBanking mfs) {
        switch (mfs) {
            case BKASH: return R.drawable.ic_bkash;
            case ROCKET: return R.drawable.ic_rocket;
            case UPAY: return R.drawable.ic_upay;
            case TELECASH: return R.drawable.ic_tele_cash;
            case BANKING: return R.drawable.ic_ok_banking;
            case MCASH: return R.drawable.ic_m_cash;
            case MYCASH: return R.drawable.ic_my_cash;
            case ISLAMICWALLET: return R.drawable.ic_islamic_wallet;
            case SPOTCASH: return R.drawable.ic_spot_cash;
            case SURECASH: return R.drawable.ic_sure_cash;
            case TAP: return R.drawable.ic_tap;
            case NAGAD: return R.drawable.ic_nagad;
            default: return R.drawable.ic_other_mobile_banking;
        }
    }
}
