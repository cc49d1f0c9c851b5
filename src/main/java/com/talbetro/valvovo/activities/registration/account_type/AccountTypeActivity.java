/*
 * Lets the user pick a personal (1) or business (2) account type and then shows the result of
 * converting the profile. onCreate reads the phone number and the settings flag from the intent.
 * It then preselects a type from the session's user type and wires the layout listeners.
 * updateSelectionUi redraws the whole form from selectedType. The presenter made in
 * createPresenter reports back through showSuccess or showError.
 */
package com.talbetro.valvovo.activities.registration.account_type;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.link_mobile_banking.GenericSuccessActivity;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;

import app.account.listeners.SwitchClickListener;
import app.registration.listeners.AccountTypeSelectListener;
import app.registration.listeners.BackClickListener;
import app.registration.listeners.ConfirmDialog;
import app.registration.listeners.ConvertAccountClickListener;
import selbetra.ConvertAccountBinding;
import app.valvovo.listeners.ClickDispatcher;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;

public class AccountTypeActivity extends BaseMvpActivity implements AccountTypeContract.View
{

    /**
     * Chosen type: DEFAULT_TYPE (0) means none, 1 means personal and 2 means business. Every UI
     * state drawn by updateSelectionUi comes from this value, so assign it before calling that
     * method.
     */
    public int selectedType = DEFAULT_TYPE;
    public ConvertAccountBinding binding;
    public Context context;
    public String phoneNumber;
    public ConfirmDialog typeListener;
    /**
     * True only when the intent carries from_settings set to true. It decides whether the toolbar
     * shows, whether Back works, and whether from_settings is passed on after success.
     */
    public boolean fromSettings = false;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new AccountTypePresenter(NoboPayApiCallerProvider.get(this));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_type);
        context = this;


            if (getIntent().hasExtra("phone_number")) {
                phoneNumber = getIntent().getStringExtra("phone_number");
            }

            if (getIntent().hasExtra("from_settings")) {
                fromSettings = getIntent().getBooleanExtra("from_settings", false);
            }




        // Outside the settings flow the toolbar layout is hidden and the activity cannot be left
        // with Back (see onBackPressed).
        if ((!fromSettings)) {
            binding.toolbarLayout.setVisibility(View.GONE);
        }
        else
        {
            binding.toolbarLayout.setVisibility(View.VISIBLE);
            binding.backImage.setOnClickListener(new BackClickListener(this));
        }

        typeListener = new ConfirmDialog(this);
        binding.backImage.setOnClickListener(new SwitchClickListener(this, 1));
        // A session whose user type is set and differs from CUSTOMER preselects business. A
        // missing session, a missing type or CUSTOMER preselects personal.
        if(UserSession.instance!=null && UserSession.instance.userType!=null &&
                !UserSession.instance.userType.equals(EnumConstant.UserType.CUSTOMER)){
            binding.businessSelectionImage.setImageResource(R.drawable.ic_selected_circular_button);
            selectedType = 2;
        }
        else {
            binding.personalSelectionImage.setImageResource(R.drawable.ic_selected_circular_button);
            selectedType = 1;
        }
        // Redraws both radio images, the business fields and the confirm button from selectedType,
        // so the image set just above is redrawn with the same result.
        updateSelectionUi();
        enableSubmitButton();

        binding.personalLayout.setOnClickListener(new AccountTypeSelectListener(this));
        binding.businessLayout.setOnClickListener(new ClickDispatcher(this, 1));
        binding.confirmButton.setOnClickListener(new ConvertAccountClickListener(this));
    }

    public final void enableSubmitButton()
    {
        binding.confirmButton.setBackgroundResource(R.drawable.rounded_rect_red);
        binding.confirmButton.setEnabled(true);
    }

    /**
     * Derives the form from selectedType. With 1, the business name input and title are hidden and
     * only the personal image is selected. With 2, they show and only the business image is
     * selected. With 0, both images are unselected and the business fields show. Confirm also gets
     * the disabled background and is disabled, because 0 is not greater than DEFAULT_TYPE.
     */
    public final void updateSelectionUi()
    {
        int visibility = (selectedType == 1) ? View.GONE : View.VISIBLE;
        binding.businessNameInput.setVisibility(visibility);

        visibility = (selectedType == 1) ? View.GONE : View.VISIBLE;
        binding.businessTitleText.setVisibility(visibility);

        int resource = (selectedType == 1) ? R.drawable.ic_selected_circular_button : R.drawable.ic_unselected_circular_button;
        binding.personalSelectionImage.setImageResource(resource);

        resource = (selectedType == 2) ? R.drawable.ic_selected_circular_button : R.drawable.ic_unselected_circular_button;

        binding.businessSelectionImage.setImageResource(resource);

        resource = (selectedType > DEFAULT_TYPE ? R.drawable.rounded_rect_red : R.drawable.bg_disabled_red);
        binding.confirmButton.setBackgroundResource(resource);
        binding.confirmButton.setEnabled(selectedType > DEFAULT_TYPE);
    }

    @Override
    public void showSuccess()
    {
        // Records the new user type in the session before leaving, so screens opened later read a
        // merchant account.
        UserSession.getInstance(context).userType = EnumConstant.UserType.MERCHANT;

        Intent intent = new Intent(this, GenericSuccessActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("isPinSet", true);
        // The fat extra makes GenericSuccessActivity replace its status text with the
        // account-converted string.
        intent.putExtra("fat", true);
        // from_settings is added only when true. GenericSuccessActivity reads a missing extra as
        // false and opens SettingsActivity after its delay only when the flag is true.
        if (fromSettings) {
            intent.putExtra("from_settings", fromSettings);
        }
        startActivity(intent);

    }


    @Override
    public void showError(String message) {
        SnackbarHelper.showSnackBarError(findViewById(R.id.account_type_layout), message);
    }

    @Override
    public void onBackPressed()
    {
        // Back is consumed silently unless the screen was opened from settings.
        if (fromSettings) {
            super.onBackPressed();
        }
    }

    /**
     * Means no type chosen. Any selectedType above it counts as a choice and enables confirm.
     */
    public static final int DEFAULT_TYPE = 0;
}
