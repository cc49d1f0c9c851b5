/*
 * Handles the confirm tap on the account type screen. When selection 2 is chosen, it checks the
 * business name and asks the presenter to convert the profile, unless the session already marks
 * the user as a merchant. Any other selection either moves sign-up on to the congratulations
 * screen or, when the screen was opened from settings, shows a message explaining why no
 * conversion happens.
 */
package app.registration.listeners;

import android.content.Intent;
import android.view.View;

import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.CongratulationsActivity;
import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;
import com.talbetro.valvovo.activities.registration.account_type.AccountTypeContract;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ProfileConvertDto;

import app.prefs.UserSession;

public final class ConvertAccountClickListener implements View.OnClickListener {
    public final AccountTypeActivity activity;

    @Override
    public final void onClick(View view) {
        ProfileConvertDto profileConvertDto;
        int selectedType = this.activity.selectedType;
        boolean isFormValid = true;

        // Only 2 takes the business branch; every other value, including the 1 set by the select
        // listener, falls through to the lower path.
        if(selectedType == 2){
            // The null checks on the session and its user type mean a missing session skips the
            // merchant test and goes on to validation.
            if (UserSession.instance != null && UserSession.instance.userType != null &&
                    UserSession.instance.userType.equals(EnumConstant.UserType.MERCHANT)){
                SnackbarHelper.showSnackBarError(activity.binding.rootLayout, activity.getResources().getString(R.string.account_already_merchant));
                return;
            }
            profileConvertDto= new ProfileConvertDto();
            // An empty name and an out-of-range length are checked as one if/else chain, so at
            // most one error snackbar shows per tap.
            if (Strings.isNullOrEmpty(activity.binding.businessNameInput.getText().toString())) {
                isFormValid = false;
                SnackbarHelper.showSnackBarError(activity.binding.rootLayout, activity.getResources().getString(R.string.enter_business_name));
            } else if (activity.binding.businessNameInput.getText().toString().length() < 5
                    || activity.binding.businessNameInput.getText().toString().length() > 55) {
                // The length limits are inclusive: a 4-character name such as "Shop" is rejected,
                // while any name of 5 to 55 characters passes.
                isFormValid = false;
                SnackbarHelper.showSnackBarError(activity.binding.rootLayout, activity.getResources().getString(R.string.business_name_validation));
            }
            if(isFormValid){
                profileConvertDto.setShopName(activity.binding.businessNameInput.getText().toString());
                profileConvertDto.setBizUser(true);
                // The user id is taken from the session and sent as a string; the presenter
                // carries out the conversion itself.
                profileConvertDto.setUserId(String.valueOf(UserSession.getInstance(activity.context).userId));
                ((AccountTypeContract.Presenter) activity.presenter).convertProfile(profileConvertDto);
            }
            // The business branch always ends here, whether or not the form was valid.
            return;
        }

        // During sign-up the user moves on with the phone number and isPinSet set to true; from
        // settings nothing is converted and only a message is shown.
        if (!activity.fromSettings) {
            Intent intent = new Intent(activity, CongratulationsActivity.class);
            intent.putExtra("phone_number", activity.phoneNumber);
            intent.putExtra("isPinSet", true);
            activity.startActivity(intent);
        } else if(UserSession.getInstance(activity.context).userType.equals(EnumConstant.UserType.CUSTOMER)) {
            SnackbarHelper.showSnackBarError(activity.binding.rootLayout, activity.getResources().getString(R.string.account_already_customer));
        } else {
            SnackbarHelper.showSnackBarError(activity.binding.rootLayout, activity.getResources().getString(R.string.account_cant_be_converted));
        }
    }

    public ConvertAccountClickListener(AccountTypeActivity activity) {
        this.activity = activity;
    }
}
