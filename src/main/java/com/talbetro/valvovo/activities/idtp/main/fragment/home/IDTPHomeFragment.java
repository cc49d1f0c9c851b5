/*
 * Fragment for the IDTP home screen. It shows the user's ID and alias from the session status,
 * hands each button to a listener class, and displays a merchant QR image. When the view is
 * created it asks the presenter for wallet image info, and onMerchantInfoLoaded turns that reply
 * into a QR request sent back through the presenter. showQrCode decodes the base64 image from the
 * reply into the ImageView. A failure in either request, or a call to showError, shows the same
 * toast.
 */
package com.talbetro.valvovo.activities.idtp.main.fragment.home;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrRequestDto;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrResponseDto;
import com.talbetro.valvovo.helper.SessionManager;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;

import java.io.IOException;

import app.codec.Base64Util;
import app.prefs.UserSession;

import app.idtp.listeners.AboutClickListener;
import app.idtp.listeners.AccountManagementClickListener;
import app.idtp.listeners.ChangePinClickListener;
import app.idtp.listeners.MrtRefillClickListener;
import app.idtp.listeners.QrScanClickListener;
import app.idtp.listeners.RequestRtpClickListener;
import app.idtp.listeners.SendMoneyClickListener;

public class IDTPHomeFragment extends BaseFragment implements IDTPHomeContract.View {

    public static final int DEFAULT_STATE = 0;

    public TextView walletText, aliasText, termsText, accountManageText;
    public View rootView;
    public ImageView qrImageView;
    /**
     * The last image info delivered; it may be null when the reply carried none.
     */
    public ImageInfoDto merchantInfo;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        // The presenter holds the API caller and later calls back into this fragment through
        // IDTPHomeContract.View.
        return new IDTPHomePresenter(NoboPayApiCallerProvider.get(requireContext()));
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_idtp_home, container, false);

        walletText = rootView.findViewById(R.id.idtp_wallet);
        aliasText = rootView.findViewById(R.id.idtp_alias);
        termsText = rootView.findViewById(R.id.idtTnC);
        accountManageText = rootView.findViewById(R.id.idtp_accountmanage);
        qrImageView = rootView.findViewById(R.id.qr_imageView);


        ((IDTPHomeContract.Presenter) presenter).fetchImageInfo(UserSession.getInstance(getActivity()).userWallet); //get merchant name

        // Fills walletText, which onMerchantInfoLoaded later splits to build the QR name.
        showUserDetails();

        rootView.findViewById(R.id.cv_send_money).setOnClickListener(new SendMoneyClickListener(this));
        rootView.findViewById(R.id.cv_scan_and_pay).setOnClickListener(new QrScanClickListener(this));
        rootView.findViewById(R.id.cv_request_money).setOnClickListener(new RequestRtpClickListener(this));
        rootView.findViewById(R.id.cv_mrt_refill).setOnClickListener(new MrtRefillClickListener(this));

        termsText.setOnClickListener(new AboutClickListener(this));
        accountManageText.setOnClickListener(new AccountManagementClickListener(this));

        rootView.findViewById(R.id.textView16).setOnClickListener(new ChangePinClickListener(this));
        return rootView;
    }

    @Override
    public void onMerchantInfoLoaded(ImageInfoDto imageInfo) {
        merchantInfo = imageInfo;
        MerchantQrRequestDto merchantDto = new MerchantQrRequestDto();

        // The request's city field gets the shop name when there is one, otherwise the session's
        // display name.
        if (merchantInfo != null && merchantInfo.getShopName() != null) {
            merchantDto.setCity(merchantInfo.getShopName());
        } else {
            merchantDto.setCity(UserSession.getInstance(requireContext()).displayName);
        }

        merchantDto.setCategoryCode("5411");
        // Example: wallet text "user1@x" gives the name "user1,13". Text with no "@" is used whole
        // before the suffix.
        merchantDto.setName(walletText.getText().toString().split("@")[0]
                .concat(",").concat("13"));

        String wallet="";

        // With no session status, userId stays null, so neither branch below runs and no wallet or
        // mobile number is set on the request.
        String userId = SessionManager.getInstance().status != null
                ? SessionManager.getInstance().status.getIdtpUserID() : null;
        // The suffix of the user ID, compared with two string resources, picks one of two fixed
        // numbers, used as both wallet and mobile number. If neither suffix matches, both fields
        // are left unset.
        if(userId != null && userId.endsWith(getResources().getString(R.string.vid_2)))
        {
            wallet="01660000000";
            merchantDto.setWallet(wallet);
            merchantDto.setMobileNo(wallet);
        }
        else if(userId != null && userId.endsWith(getResources().getString(R.string.vid_1)))
        {
            wallet="01670000000";
            merchantDto.setWallet(wallet);
            merchantDto.setMobileNo(wallet);
        }

        ((IDTPHomeContract.Presenter) presenter).requestQrCode(merchantDto);
    }

    @Override
    public void onComplete() {

    }

    /**
     * With a session status, a non-empty ID is shown and an empty one hides walletText. A
     * non-empty alias is formatted into aliasText and returns early. Every other path reaches the
     * final line and hides aliasText. Nothing here makes either view visible again.
     */
    public final void showUserDetails() {
        String id = " ";
        String name = " ";
        if (SessionManager.getInstance().status != null) {
            id = SessionManager.getInstance().status.getIdtpUserID();
            name = SessionManager.getInstance().status.getAlias();

            if (!Strings.isNullOrEmpty(id)) walletText.setText(id);
            else walletText.setVisibility(View.GONE);

            if (!Strings.isNullOrEmpty(name)) {
                aliasText.setText(getResources().getString(R.string.your_binimoy_alias, name));
                return;
            }
        } else walletText.setVisibility(View.GONE);

        aliasText.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the session status again on each resume, so the text reflects any change made
        // while another screen was open.
        showUserDetails();
    }

    @Override
    public void showQrLoadError(ErrorModel error) {
        // The error details are not used; any failure shows the same message.
        Toast.makeText(requireContext(), getResources().getString(R.string.qr_loading_failed), Toast.LENGTH_LONG).show();
    }


    @Override
    public void showQrCode(MerchantQrResponseDto qrResponseDto) {
        // Starts as an empty array, so if decoding throws, decodeByteArray gets no bytes, returns
        // null, and the ImageView is cleared.
        byte[] imageAsBytes = new byte[0];
        try {
            imageAsBytes = Base64Util.decode(qrResponseDto.getImageBase64(), Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(imageAsBytes, 0, imageAsBytes.length);
        qrImageView.setImageBitmap(bitmap);
    }

    // The home screen has no loading state to end on success.
    @Override
    public void showSuccess(SuccessModel model) {
    }

    @Override
    public void showError(ErrorModel error) {
        // Routes generic errors to the QR toast.
        showQrLoadError(error);
    }
}
