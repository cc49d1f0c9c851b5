/*
 * Opens the wallet picker. It loads the bottom-sheet layout into the activity's shared dialog,
 * shows it, and wires each of the twelve wallet tiles by passing the tile view and that wallet's
 * display name to the host's setTileClick. The name passed is what later identifies the chosen
 * wallet, so each view ID must be paired with the matching constant.
 */
package registration.mobilebanking;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

/**
 * Inflate and show the MFS bottom sheet, then wire each of its tiles to its MFS type.
 */
public final class ShowMfsSheetClickListener implements View.OnClickListener {

    public final LinkMobileBankAccountActivity activity;

    public ShowMfsSheetClickListener(LinkMobileBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        LinkMobileBankAccountActivity host = activity;
        // The layout is set again on every tap, so the tiles found below belong to this fresh
        // content and are wired anew each time the sheet opens.
        host.bottomSheetDialog.setContentView(R.layout.mobile_banking_bottom_sheet);
        host.bottomSheetDialog.show();
        // The content must be set before these lookups, because findViewById searches the dialog's
        // current content view.
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_bkash_bs), EnumConstant.MobileBanking.BKASH.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_rocket_bs), EnumConstant.MobileBanking.ROCKET.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_upay_bs), EnumConstant.MobileBanking.UPAY.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_tele_cash), EnumConstant.MobileBanking.TELECASH.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_ok_banking), EnumConstant.MobileBanking.BANKING.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_m_cash), EnumConstant.MobileBanking.MCASH.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_my_cash), EnumConstant.MobileBanking.MYCASH.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_islamic_wallet), EnumConstant.MobileBanking.ISLAMICWALLET.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_spot_cash), EnumConstant.MobileBanking.SPOTCASH.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_sure_cash), EnumConstant.MobileBanking.SURECASH.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_tap), EnumConstant.MobileBanking.TAP.getMfsType());
        host.setTileClick(host.bottomSheetDialog.findViewById(R.id.cl_nagad), EnumConstant.MobileBanking.NAGAD.getMfsType());
    }
}
