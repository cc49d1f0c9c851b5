/*
 * One click handler class shared by two screens, where kind picks both the action and the type
 * target is cast to. Kind 0 validates the nominee name, mobile and NID fields of the upload
 * fragment and, only if all pass, builds a nominee DTO for its presenter. Any other kind sends the
 * settings activity to navigation target 1.
 */
package app.ui.events;

import android.view.View;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.nominee.NomineeInfoUploadContract;
import com.talbetro.valvovo.activities.profile.nominee.NomineeInfoUploadFragment;
import com.talbetro.valvovo.activities.setting.SettingsActivity;
import com.talbetro.valvovo.helper.IdValidator;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum.DocumentType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.NomineeRelation;
import com.talbetro.valvovo.nobopayDataModel.dto.registration_model.NomineeInfoRequestDto;
import com.talbetro.valvovo.nobopayDataModel.dto.user.AddNomineeDto;

import java.util.regex.Pattern;

public final class NextClickListener implements View.OnClickListener {
    /**
     * Must agree with the real type of target: a mismatched pair throws ClassCastException on the
     * first click.
     */
    public final int kind;
    public final Object target;

    public NextClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                NomineeInfoUploadFragment fragment = (NomineeInfoUploadFragment) this.target;
                // All three checks run even after one fails, so every invalid field shows its
                // error on the same click.
                boolean isValid = true;
                // The name is trimmed before counting, so "A" or " A " is rejected and "Al"
                // passes.
                if (fragment.nameEditText.getText().toString().trim().length() < 2) {
                    fragment.nameEditText.setError(fragment.requireContext().getString(R.string.enter_nominee_name));
                    isValid = false;
                }
                // matches() requires the whole untrimmed text to be 11 digits beginning 01 with a
                // third digit of 3 to 9: "01712345678" passes, "01212345678" and " 01712345678"
                // fail.
                if (!Pattern.compile("01[3-9][0-9]{8}").matcher(fragment.phoneEditText.getText().toString()).matches()) {
                    fragment.phoneEditText.setError(fragment.requireContext().getString(R.string.invalid_mobile_no));
                    isValid = false;
                }
                if (!IdValidator.isValidDocument(DocumentType.NID, fragment.nidEditText.getText().toString())) {
                    fragment.nidEditText.setError(fragment.requireContext().getString(R.string.enter_valid_nid_no));
                    isValid = false;
                }
                if (isValid) {
                    NomineeInfoUploadContract.Presenter presenter = (NomineeInfoUploadContract.Presenter) fragment.presenter;
                    // The fields are read again from the views here, so the name is submitted
                    // untrimmed even though validation trimmed it.
                    NomineeInfoRequestDto addNomineeDto = new AddNomineeDto();
                    addNomineeDto.setName(fragment.nameEditText.getText().toString());
                    addNomineeDto.setIdNumber(fragment.nidEditText.getText().toString());
                    addNomineeDto.setMobile(fragment.phoneEditText.getText().toString());
                    // The spinner text is upper-cased to form an enum constant name; text that
                    // names no NomineeRelation constant makes valueOf throw
                    // IllegalArgumentException.
                    addNomineeDto.setRelation(NomineeRelation.valueOf(fragment.relationSpinner.getSelectedItem().toString().toUpperCase()));
                    presenter.updateNominee(addNomineeDto);
                }
                return;
            default:
                SettingsActivity settingsActivity = (SettingsActivity) this.target;
                int i = SettingsActivity.DEFAULT_ACTION;
                // Target 1 is the forward step; PreviousClickListener uses 2 for the same
                // activity.
                settingsActivity.navigateTo(1);
                return;
        }
    }
}
