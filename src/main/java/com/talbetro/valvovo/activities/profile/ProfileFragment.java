/*
 * Profile tab that shows the user's name, wallet number and picture, links rows to the profile
 * sub-screens, and displays the user's QR code. User type picks one of two QR sources: customers
 * get a code generated on the device on an io thread, while other users ask MerchantQrPresenter
 * for one made by the server. Both sources end in showQrCode, which decodes the Base64 image into
 * the public byte and bitmap fields; the QR click listener is built with this fragment. Pending
 * local generation is held in a CompositeDisposable that is disposed when the fragment stops or
 * its view is destroyed.
 */
package com.talbetro.valvovo.activities.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.ViewModelProvider;

import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpFragment;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.addAccount.AddAccountActivity;
import com.talbetro.valvovo.activities.profile.address.ProfileAddressActivity;
import com.talbetro.valvovo.activities.profile.nominee.ProfileNomineeInfoActivity;
import com.talbetro.valvovo.activities.profile.securityQuestion.ProfileSecurityQuestionActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrRequestDto;
import com.talbetro.valvovo.appgatewayClient.service.MerchantQrResponseDto;
import com.talbetro.valvovo.helper.KeyboardUtils;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.QrCodeUtils;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.squareup.picasso.RequestCreator;

import app.codec.Base64Util;
import app.prefs.UserSession;
import app.state.MessageViewModel;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import qrtasks.QrSingle;
import app.profile2.ProfileDocsClickListener;
import app.profile2.ProfileQrOpenClickListener;

public class ProfileFragment extends MvpFragment<ProfileContract.View, ProfileContract.Presenter> implements ProfileContract.View {

    /**
     * Set to the host activity at the end of onCreateView and used by showError to build the
     * toast.
     */
    public Context context;
    public TextView txtViewUserName;
    public TextView txtViewWallet;
    public RoundedImageView imgProfilePicture;
    public AppCompatImageView imgQrCode;
    public TextView tvShareQR;
    /**
     * Latest QR as a bitmap, with its decoded bytes kept in qrImageBytes; both are replaced on
     * each showQrCode call, and empty bytes with a null bitmap mean decoding failed.
     */
    public Bitmap qrBitmap;
    public MessageViewModel viewModel;
    /**
     * Created anew in each onCreateView, and disposed in onStop and onDestroyView.
     */
    public CompositeDisposable disposables;
    public Activity activity;
    public byte[] qrImageBytes;


    @NonNull
    @Override
    public MerchantQrPresenter createPresenter() {
        return new MerchantQrPresenter(NoboPayApiCallerProvider.get(requireActivity()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_edit_profile, container, false);
        // Captured before the listeners are set because their lambdas start the sub-screens from
        // this activity.
        activity = getActivity();
        disposables = new CompositeDisposable();
        imgQrCode = view.findViewById(R.id.imgQrCode);
        tvShareQR = view.findViewById(R.id.tvShareQR);

        imgProfilePicture = view.findViewById(R.id.imgProfilePicture);

        txtViewUserName = view.findViewById(R.id.tvUserName);
        txtViewWallet = view.findViewById(R.id.tvWalletNo);

        LinearLayout layoutChangeBasicInfo = view.findViewById(R.id.layoutBasicInfo);
        layoutChangeBasicInfo.setOnClickListener(new ProfileDocsClickListener(this));
        // Address, nominee and security questions open from the profile tab as basic info does.
        view.findViewById(R.id.layoutAddress).setOnClickListener(v -> startActivity(new Intent(activity, ProfileAddressActivity.class)));
        view.findViewById(R.id.layoutNominee).setOnClickListener(v -> startActivity(new Intent(activity, ProfileNomineeInfoActivity.class)));
        view.findViewById(R.id.layoutSecurityQuestion).setOnClickListener(v -> startActivity(new Intent(activity, ProfileSecurityQuestionActivity.class)));
        // Linked accounts open with the profile title, which AddAccountActivity checks for.
        view.findViewById(R.id.layoutLinkedAccounts).setOnClickListener(v -> startActivity(new Intent(activity, AddAccountActivity.class)
                .putExtra("title", getString(R.string.my_profile_label))));

        // One listener instance serves both the share text and the QR image, so tapping either
        // gets the same handling.
        ProfileQrOpenClickListener shareClickListener = new ProfileQrOpenClickListener(this);
        tvShareQR.setOnClickListener(shareClickListener);
        imgQrCode.setOnClickListener(shareClickListener);

        UserSession userSession = UserSession.getInstance(activity);

        // The picture is loaded only when the session has a non-empty URL; otherwise the layout's
        // own image stays.
        if (!Strings.isNullOrEmpty(userSession.profileImageUrl)) {
            String imageUrl = userSession.profileImageUrl;

            // to stop showing previous image
            // which is replaced in the new profile picture path
            imgProfilePicture.setImageURI(null);
            // then, load the updated one
            RequestCreator rc = PicassoFactory.createPicasso(
                            imgProfilePicture.getContext())
                    .load(imageUrl);
            // The placeholder shows while Picasso fetches, and the null callback passed to into
            // means the load's outcome is not observed here.
            rc.placeholder(R.drawable.ic_profile_icon);

            rc.into(imgProfilePicture, null);
        }

        txtViewUserName.setText(userSession.displayName);
        txtViewWallet.setText(userSession.userWallet);
        // Customers get a QR generated on the device; every other user type asks the server
        // through the presenter.
        if (userSession.userType.equals(EnumConstant.UserType.CUSTOMER)) {
            QrCodeUtils qrCodeUtils = new QrCodeUtils();
            // Generation runs on the io scheduler and delivers on the main thread because
            // showQrCode touches views; adding it to disposables lets onStop cancel it.
            disposables.add(
                    Single.create(new QrSingle(qrCodeUtils, userSession.userWallet, userSession.displayName))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::showQrCode));
        } else {
            // The request is filled from the session, with the wallet number used as both mobile
            // number and wallet; the reply comes back through showQrCode or showError.
            MerchantQrRequestDto request = new MerchantQrRequestDto();
            request.setCity("test");
            request.setCategoryCode("5411");
            request.setName(userSession.displayName);
            request.setMobileNo(userSession.userWallet);
            request.setWallet(userSession.userWallet);

            presenter.requestQr(request);
        }
        // Hides any open keyboard, using whichever child of the new view holds focus.
        KeyboardUtils.closeKeyBoard(activity, view.findFocus());
        // viewModel is created in onCreate, which runs before this method, so it is set by now.
        viewModel.setFlag(true);
        context = requireActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers a view that was never created, and the isDisposed check covers a
        // composite already disposed in onStop.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping ends any pending local QR generation; the composite is not recreated until the
        // next onCreateView.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Shows a toast when the QR code could not be loaded.
     */
    @Override
    public void showError(ErrorModel error) {
        // The error model's contents are not shown, so every failure gets the same message.
        Toast toast = Toast.makeText(context, getResources().getString(R.string.qr_loading_failed),
                Toast.LENGTH_LONG);
        toast.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        viewModel = new ViewModelProvider(requireActivity()).get(MessageViewModel.class);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        // The message action is hidden each time the options menu is prepared while this fragment
        // is shown.
        final MenuItem actionMessage = menu.findItem(R.id.action_message);
        actionMessage.setVisible(false);
    }

    @Override
    public void showQrCode(MerchantQrResponseDto result) {
        // Starts empty so that a failed Base64 decode still leaves a valid array; decodeByteArray
        // then gets length 0, returns null and clears the image view.
        byte[] qrImageData = new byte[0];
        try {
            qrImageData = Base64Util.decode(result.getImageBase64(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        qrImageBytes = qrImageData;
        qrBitmap = BitmapFactory.decodeByteArray(qrImageData, 0, qrImageData.length);
        imgQrCode.setImageBitmap(qrBitmap);

    }
}
