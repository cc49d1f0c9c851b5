/*
 * Lets the user choose a mobile financial service and enter a wallet number to link. Three tile
 * layouts and their tick icons are held in parallel lists indexed 0 to 2. selectMobileBank
 * highlights one tile and its tick, while applyLengthFilter and updateSubmitState cap and validate
 * the number against selectedMfs. Listeners on the tiles, sheet, input and buttons drive these
 * methods. The presenter answers through onDeviceRegistered, which hands the wallet details to OTP
 * verification. It also answers through onLinkSuccess, which marks the bank account verified and
 * opens the success screen, and through the error callbacks, which show a snackbar.
 */
package com.talbetro.valvovo.activities.registration.link_mobile_banking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.otp.OtpVerificationActivity;
import com.talbetro.valvovo.activities.registration.RegistrationData;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.account.LinkMobileBankingAccountDto;
import com.talbetro.valvovo.nobopayDataModel.dto.auth.DeviceRegisterResponse;

import java.util.ArrayList;

import selbetra.ServiceSelectionBinding;
import registration.mobilebanking.BackOrCongratsClickListener;
import registration.mobilebanking.BkashRocketClickListener;
import registration.mobilebanking.MfsSheetItemClickListener;
import registration.mobilebanking.RocketUpayClickListener;
import registration.mobilebanking.ShowMfsSheetClickListener;
import registration.mobilebanking.StoredMfsClickListener;
import registration.mobilebanking.SubmitWalletClickListener;
import mobilebanking.WalletNumberWatcher;
import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;

public class LinkMobileBankAccountActivity extends BaseMvpActivity implements LinkMobileBankAccountContract.View {



    public String phoneNumber;
    /**
     * Set from the fromlogin extra. It allows Back and is forwarded to both the success screen and
     * the OTP screen.
     */
    public Boolean fromLogin=false;

    /**
     * Must hold at least 11 characters by the time onDeviceRegistered runs, since that method
     * takes its first 11.
     */
    public String walletNumber;

    public ServiceSelectionBinding binding;
    public Context context;
    public Boolean defaultFromLogin = false;
    /**
     * Anchor view for every snackbar: the second tile layout.
     */
    public View rootView;

    public static final int DEFAULT_INT = 0;
    /**
     * Tile layouts in index order 0, 1, 2. selectMobileBank resets all of them to the grey border
     * before highlighting one.
     */
    public ArrayList<ConstraintLayout> typeLayouts;

    public ArrayList<ImageView> checkIcons;
    public EnumConstant.MobileBanking lastMfs;
    /**
     * Service currently chosen, or null before any choice. While null, applyLengthFilter sets no
     * cap and updateSubmitState keeps confirm disabled.
     */
    public EnumConstant.MobileBanking selectedMfs;
    public BottomSheetDialog bottomSheetDialog;

    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new LinkMobileBankAccountPresenter(NoboPayApiCallerProvider.get(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_link_mobile_bank_account);
        rootView = binding.secondPosLayout;

        context = this;

        bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);

            if (getIntent().hasExtra("registration_data")) {
                RegistrationData registrationData = (RegistrationData) getIntent().getSerializableExtra("registration_data");
            }
            if (getIntent().hasExtra("phone_number")) {
                phoneNumber = getIntent().getStringExtra("phone_number");
            }
            if (getIntent().hasExtra("fromlogin")) {
                fromLogin = getIntent().getBooleanExtra("fromlogin",false);
            }

        // Icon order: firstTickImage, secondTickImage, thirdTickImage, matching cases 0, 1 and 2 of
        // selectMobileBank.
        checkIcons = new ArrayList<>();
        checkIcons.add(binding.firstTickImage);
        checkIcons.add(binding.secondTickImage);
        checkIcons.add(binding.thirdTickImage);



        typeLayouts = new ArrayList<>();
        typeLayouts.add(binding.firstPosLayout);
        typeLayouts.add(binding.secondPosLayout);
        typeLayouts.add(binding.thirdPosLayout);

        // With no service selected yet, this returns without setting a filter. The later calls in
        // onCreate behave the same until selectedMfs is set.
        applyLengthFilter();

        binding.firstPosLayout.setOnClickListener(
                new StoredMfsClickListener(this)
        );
        binding.secondPosLayout.setOnClickListener(new BkashRocketClickListener(this));


        binding.thirdPosLayout.setOnClickListener(new RocketUpayClickListener(this));
        binding.othersLayout.setOnClickListener(new ShowMfsSheetClickListener(this));

        updateSubmitState();
        applyLengthFilter();
        binding.accountNumberInput.addTextChangedListener(new  WalletNumberWatcher(this));

        binding.confirmButton.setOnClickListener(new SubmitWalletClickListener(this));
        binding.laterText.setOnClickListener(new BackOrCongratsClickListener(this));

        // Prefer the wallet held in the session, else the one saved in preferences
        String mobileWallet = UserSession.instance!=null && UserSession.instance.userWallet!=null ? UserSession.instance.userWallet: this.context.getSharedPreferences("valvovo_prod_release",0).getString("userWallet",null);
        binding.accountNumberInput.setText(mobileWallet);



        // Re-evaluated after the prefill so confirm reflects the restored number. It stays
        // disabled while selectedMfs is null.
        updateSubmitState();


        applyLengthFilter();

    }


    /**
     * Makes a tile hand its click to MfsSheetItemClickListener along with previous. A null tile is
     * ignored.
     */
    public final void setTileClick(ConstraintLayout tile, String previous) {
        if (tile != null) {
            tile.setOnClickListener(new MfsSheetItemClickListener(this, previous));
        }
    }


    /**
     * Rocket numbers get a 12-character cap and every other service 11, matching the 12- and
     * 11-digit patterns in updateSubmitState. With no service selected, the field's existing
     * filters are left in place. Setting filters replaces all earlier ones on the field.
     */
    public final void applyLengthFilter() {
        int max;
        if (selectedMfs != null && selectedMfs.equals(EnumConstant.MobileBanking.ROCKET)) {
            max = 12;
        } else if (selectedMfs != null) {
            max = 11;
        } else {

            return;
        }
        binding.accountNumberLayout.getEditText().setFilters(new InputFilter[] { new InputFilter.LengthFilter(max) });
    }
    /**
     * Highlights tile index (0 to 2) and shows its tick. Every tile is first reset to the grey
     * border, then the chosen one gets the red border. An index outside 0 to 2 leaves all tiles
     * grey and no tick shown.
     */
    public final void selectMobileBank(int index) {

        for (int i = 0; i < typeLayouts.size(); i++) {

            ConstraintLayout layout = typeLayouts.get(i);

            layout.setBackground(ContextCompat.getDrawable(this,
                    R.drawable.bg_white_str_grey_r8));
        }

        switch (index) {

            case 0:
                binding.firstPosLayout.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_white_str_red_r8));
                break;

            case 1:
                binding.secondPosLayout.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_white_str_red_r8));
                break;

            case 2:
                binding.thirdPosLayout.setBackground(ContextCompat.getDrawable(this,
                        R.drawable.bg_white_str_red_r8));
                break;
        }

        // Hides only the first visible tick. That clears the previous selection as long as at most
        // one tick is visible at a time.
        for (int i = 0; i < checkIcons.size(); i++) {
            if (checkIcons.get(i).getVisibility() == View.VISIBLE) {
                checkIcons.get(i).setVisibility(View.GONE);
                break;
            }
        }

        applyLengthFilter();

        updateSubmitState();

        switch (index) {

            case 0:
                binding.firstTickImage.setVisibility(View.VISIBLE);
                break;

            case 1:
                binding.secondTickImage.setVisibility(View.VISIBLE);
                break;

            case 2:
                binding.thirdTickImage.setVisibility(View.VISIBLE);
                break;
        }

        applyLengthFilter();




        updateSubmitState();
    }

    /**
     * Confirm is enabled only when a service is selected and the trimmed number fully matches that
     * service's pattern. For services other than Rocket, that is 01, then a digit from 3 to 9,
     * then 8 more digits, 11 in all: 01712345678 passes and 01212345678 fails. Rocket needs 9
     * trailing digits, 12 in all, so 017123456789 passes and the 11-digit form fails.
     */
    public final void updateSubmitState() {

        String accountNumber = binding.accountNumberInput.getText().toString().trim();
        boolean valid = accountNumber.matches("01[3456789][0-9]{8}");

        if ((selectedMfs == EnumConstant.MobileBanking.ROCKET)) {
            valid = binding.accountNumberInput.getText().toString().trim().matches("01[3456789][0-9]{9}");
        }

        if ((valid) && (selectedMfs != null)) {
            binding.confirmButton.setEnabled(true);
            binding.confirmButton.setBackgroundResource(R.drawable.bg_red_r8);
        } else {
            binding.confirmButton.setEnabled(false);
            binding.confirmButton.setBackgroundResource(R.drawable.bg_disabled_red);
        }
    }



    @Override
    public void onLinkSuccess()
    {
        // The status is recorded only when a session exists.
        if (UserSession.instance != null) {
            UserSession.instance.bankAccountStatus = BackendEnum.BankAccountStatus.VERIFIED;
        }

        Intent intent = new Intent(this, GenericSuccessActivity.class);
        intent.putExtra("phone_number", phoneNumber);
        intent.putExtra("isPinSet", true);
        // With fromlogin false, GenericSuccessActivity continues to CongratulationsActivity after
        // its delay. With fromlogin true, it continues to PendingAccountActivity.
        intent.putExtra("fromlogin", fromLogin);
        intent.putExtra("fr_mfs", true);
        startActivity(intent);

    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showApiError(ErrorModel errorModel)
    {
        SnackbarHelper.showSnackBar(this, rootView, errorModel.getMessage(), 1);
    }

    @Override
    public void showError(String message)
    {


        SnackbarHelper.showSnackBar(this, rootView, message, 1);
    }

    @Override
    public void onBackPressed()
    {
        // Back is ignored unless the screen was reached from login.
        if (fromLogin)
        {
            super.onBackPressed();
        }
    }

    @Override
    public void hideProgress() {
    }

    /**
     * Once the device is registered, the chosen service and wallet number go to
     * OtpVerificationActivity. They travel in a DTO marked as an MFS account with OTP verified set
     * to true.
     */
    @Override
    public void onDeviceRegistered(DeviceRegisterResponse deviceRegisterResponse) {


        Intent intent = new Intent(this, OtpVerificationActivity.class);
        LinkMobileBankingAccountDto dto = new LinkMobileBankingAccountDto();

        dto.setAccountType(EnumConstant.AccountType.MFS.name());
        dto.setMfsType(selectedMfs);
        dto.setWalletNo(walletNumber);
        dto.setOtpVerified(Boolean.TRUE);

        intent.putExtra("key_mfs_data", dto);
        intent.putExtra("fr_mfs", true);

        intent.putExtra("fromlogin", fromLogin);

        intent.putExtra("phone_number", phoneNumber);
        // kpnm gets the first 11 characters: for the 12-digit Rocket number 017123456789 that is
        // 01712345678. If walletNumber is null or shorter than 11 characters, this line throws.
        intent.putExtra("kpnm", walletNumber.substring(0, 11));

        startActivity(intent);


    }
}
