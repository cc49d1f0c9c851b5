/*
 * Shared click handler whose kind picks the action. Kind 0 builds an account-attach request from a
 * fragment's PIN and wallet number fields and passes it to the fragment's presenter, and any other
 * kind makes an image-upload activity go back. The target must be the fragment or activity that
 * the kind expects, or the cast throws ClassCastException.
 */
package ui.listeners;

import android.view.View;

import com.talbetro.valvovo.activities.profile.addSureCash.AddSureCashContract;
import com.talbetro.valvovo.activities.profile.addSureCash.AddSureCashFragment;
import com.talbetro.valvovo.activities.registration.nidPreviewCheck.ImageUploadActivity;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.AccountType;
import com.talbetro.valvovo.nobopayDataModel.dto.account.AttachSureCashDto;

public final class ContinueClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ContinueClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AddSureCashFragment fragment = (AddSureCashFragment) this.target;
                int fragmentCode = AddSureCashFragment.DEFAULT_CODE;
                AddSureCashContract.Presenter presenter = (AddSureCashContract.Presenter) fragment.presenter;
                AttachSureCashDto attachSureCashDto = new AttachSureCashDto();
                // Both inputs are trimmed of surrounding whitespace before they go into the DTO,
                // and no emptiness check is made here.
                attachSureCashDto.setPin(fragment.pinInput.getText().toString().trim());
                attachSureCashDto.setWalletNo(fragment.walletNumberInput.getText().toString().trim());
                attachSureCashDto.setAccountType(EnumConstant.AccountType.SURECASH);
                presenter.attachSureCash(attachSureCashDto);
                return;
            }
            default: {
                ImageUploadActivity activity = (ImageUploadActivity) this.target;
                int defaultFlag = ImageUploadActivity.DEFAULT_CODE;
                // This behaves as if the system back button had been pressed on the activity.
                activity.onBackPressed();
                return;
            }
        }
    }
}
