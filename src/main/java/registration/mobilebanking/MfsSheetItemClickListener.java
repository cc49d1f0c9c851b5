/*
 * Handles a tap on one wallet in the bottom sheet by rewriting the host activity's three wallet
 * tiles, recording the choice and closing the sheet. The defaultFromLogin flag it sets tells the
 * three tile listeners how to read a later tap. When false, the tiles are bKash, Rocket and Upay.
 * When true, the first tile holds the stored wallet in lastMfs, followed by bKash and Rocket.
 */
package registration.mobilebanking;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.LinkMobileBankAccountActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

/**
 * One bottom-sheet tile tap: shows bKash/Rocket/Upay on the three tiles when one of them was picked,
 * otherwise puts the picked wallet on the first tile followed by bKash and Rocket. In both cases it
 * then selects the tile, refreshes the submit-enabled state and character filter, and dismisses
 * the sheet.
 */
public final class MfsSheetItemClickListener implements View.OnClickListener {

    public final LinkMobileBankAccountActivity activity;
    /**
     * Display name of the tapped wallet, compared against getMfsType() values to choose the tile
     * layout.
     */
    public final String mfsType;

    public MfsSheetItemClickListener(LinkMobileBankAccountActivity activity, String mfsType) {
        this.activity = activity;
        this.mfsType = mfsType;
    }

    @Override
    public void onClick(View v) {
        LinkMobileBankAccountActivity host = activity;
        String type = mfsType;

        // matchMfsType turns the display name back into the enum constant; the same lookup is
        // repeated for lastMfs in the other branch.
        host.selectedMfs = EnumConstant.MobileBanking.matchMfsType(type);

        if (EnumConstant.MobileBanking.BKASH.getMfsType().equals(type)
                || EnumConstant.MobileBanking.ROCKET.getMfsType().equals(type)
                || EnumConstant.MobileBanking.UPAY.getMfsType().equals(type)) {
            host.defaultFromLogin = false;
            host.binding.firstPosImage.setImageResource(R.drawable.ic_bkash);
            host.binding.secondPosImage.setImageResource(R.drawable.ic_rocket);
            host.binding.thirdPosImage.setImageResource(R.drawable.ic_upay);
            host.binding.firstPosLabel.setText(EnumConstant.MobileBanking.BKASH.getMfsType());
            host.binding.secondPosText.setText(EnumConstant.MobileBanking.ROCKET.getMfsType());
            host.binding.thirdPosText.setText(EnumConstant.MobileBanking.UPAY.getMfsType());
            if (EnumConstant.MobileBanking.BKASH.getMfsType().equals(type)) {
                host.selectMobileBank(0);
            } else {
                // Of the three default names only Rocket and Upay can reach here, so anything that
                // is not Rocket is Upay and gets index 2.
                host.selectMobileBank(EnumConstant.MobileBanking.ROCKET.getMfsType().equals(type) ? 1 : 2);
            }
        } else {
            host.defaultFromLogin = true;
            host.binding.secondPosImage.setImageResource(R.drawable.ic_bkash);
            host.binding.thirdPosImage.setImageResource(R.drawable.ic_rocket);
            host.binding.secondPosText.setText(EnumConstant.MobileBanking.BKASH.getMfsType());
            host.binding.thirdPosText.setText(EnumConstant.MobileBanking.ROCKET.getMfsType());
            // Example: tapping Nagad stores NAGAD here, puts ic_nagad and Nagad's name on the
            // first tile, and selects index 0, with bKash and Rocket moved to the second and third
            // tiles.
            host.lastMfs = EnumConstant.MobileBanking.matchMfsType(type);
            host.binding.firstPosImage.setImageResource(MfsIconMapper.iconFor(host.lastMfs));
            host.selectMobileBank(0);
            host.binding.firstPosLabel.setText(host.lastMfs.getMfsType());
        }

        host.updateSubmitState();
        host.applyLengthFilter();
        host.applyLengthFilter();
        host.bottomSheetDialog.dismiss();
    }
}
