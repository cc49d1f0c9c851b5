/*
 * Confirms a merchant payment and authorises it by PIN or fingerprint through an embedded auth
 * fragment. onCreate reads the merchant and amount extras sent by MerchantPaymentActivity, fills
 * the summary and adds the auth fragment. It also asks the presenter for merchant details when the
 * logo or shop name is missing. Both auth callbacks build the request through buildPaymentDto,
 * differ only in the fpAuth flag and the credential, and pass it to the presenter's submitPayment.
 * Results come back through onPaymentSuccess, which opens the transaction details screen, through
 * showError, which forwards to the auth fragment, and through showShopImage.
 */
package com.talbetro.valvovo.activities.payment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;
import app.ui.listeners.BackPressClickListener;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.auth.AuthContract;
import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.MerchantPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import network.NetworkChecker;

import analytics.AnalyticsLogger;

import app.format.DateFormatHolder;

import java.math.BigDecimal;
import java.security.Signature;
import java.security.SignatureException;

public class MerchantPaymentVerificationActivity
        extends BaseMvpActivity
        implements MerchantPaymentVerificationContract.View, AuthContract.AuthListener
{

  public final static int UNUSED_FLAG = 0;

  public Activity activity;
  /**
   * Read once in onCreate from the "data" extra; later methods dereference it without a null
   * check, so the launching intent must carry it.
   */
  public MerchantInfoModel merchantInfo;
  public AuthContract.View authFragment;
  /**
   * Taken from the "amount" extra, or 0 when the extra is absent.
   */
  public double amount;
  /**
   * Set once in onCreate and copied into every DTO from buildPaymentDto, so a PIN retry after an
   * error sends the same value again within this screen instance.
   */
  public String requestId;

  @NonNull
  @Override
  public MvpPresenter createPresenter() {
    return new MerchantPaymentVerificationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchant_payment_verification);
    activity = this;

    initToolbar();

    merchantInfo = (MerchantInfoModel) getIntent().getSerializableExtra("data");
    amount = getIntent().getDoubleExtra("amount", 0);
    requestId = com.google.gson.internal.b_2.g(activity);
    RoundedImageView userImageView = findViewById(R.id.img_user);

    if(merchantInfo.getShopName() != null)
    {
      ((TextView) findViewById(R.id.tv_source_name)).setText(merchantInfo.getShopName());
    }
    else
    {
      ((TextView) findViewById(R.id.tv_source_name)).setText(merchantInfo.getName());
    }
    ((TextView) findViewById(R.id.tv_source_name)).setText(merchantInfo.getShopName());

    ((TextView) findViewById(R.id.tv_amount)).setText(DateFormatHolder.amountFormat.format(amount));
    ((TextView) findViewById(R.id.tv_account_number)).setText(merchantInfo.getAccountNumber());

    // A missing logo or a missing shop name triggers a lookup by account number; the presenter's
    // result comes back through showShopImage.
    if (merchantInfo.getLogoUri() == null || merchantInfo.getLogoUri().length() == 0
            || merchantInfo.getShopName() == null || merchantInfo.getShopName().length() == 0) {
      Uri imageUri = Uri.EMPTY;
      ((MerchantPaymentVerificationContract.Presenter) presenter).fetchMerchantInfo(merchantInfo.getAccountNumber());

    }

    // Builds a suffix from the outlet and counter codes. Outlet "OC1" with counter "C2" gives
    // "/OC1-C2", outlet "OC1" with a null counter gives "/OC1", and counter "C2" alone gives "C2".
    String outletCounterCode = "";
    if (merchantInfo.getOutletCode() != null && merchantInfo.getOutletCode().length() > 0) {
      outletCounterCode = outletCounterCode.concat(merchantInfo.getCounterCode() == null ? "/" + merchantInfo.getOutletCode() : "/" + merchantInfo.getOutletCode() + "-");
    }

    if (merchantInfo.getCounterCode() != null && merchantInfo.getCounterCode().length() > 0) {
      outletCounterCode = outletCounterCode.concat(merchantInfo.getCounterCode());
    }

    // The suffix is shown only when the shop name is non-empty.
    if(merchantInfo.getShopName() != null && merchantInfo.getShopName().length() > 0)
    {
      ((TextView) findViewById(R.id.tv_source_name)).setText(merchantInfo.getShopName() +outletCounterCode );
    }

    Bundle data = new Bundle();
    // The auth fragment receives the merchant-payment string under "FLAG" as its argument.
    data.putString("FLAG", getString(R.string.merchant_payment));

    // Kept as AuthContract.View so the callbacks below can call showLoading, hideLoading and
    // showError on it.
    AuthFragment fragment = new AuthFragment();
    fragment.setArguments(data);
    authFragment = fragment;
    FragmentManager supportFragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
    transaction.add(R.id.fragment_auth, fragment);
    transaction.commit();
  }

  private void initToolbar() {

    Toolbar toolbar = findViewById(R.id.toolbarWhite);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    toolbar.setNavigationOnClickListener(new BackPressClickListener(MerchantPaymentVerificationActivity.this, 0));
    TextView toolbarText = findViewById(R.id.tvToolbar);
    toolbarText.setText(getResources().getString(R.string.payment));
  }

  @Override
  public void onPinSubmitted(String pin) {
    // PIN path: the entered PIN is the credential and fpAuth is false; the fragment shows loading
    // once the request is handed to the presenter.
    MerchantPaymentDto dto = buildPaymentDto();
    dto.setFpAuth(false);
    dto.setCredential(pin);
    ((MerchantPaymentVerificationContract.Presenter) presenter).submitPayment(dto);
    authFragment.showLoading();
  }

  @Override
  public void onAuthCancel() {
    authFragment.showLoading();
  }

  @Override
  public void onFingerprintAuthenticated(Signature signature) {
    // Connectivity is checked before the fingerprint credential is built. When offline, a dialog
    // is shown, the same message goes to the fragment as an error, and nothing is submitted.
    if (!NetworkChecker.isConnected(activity)) {
      DialogHelper.showNoInternetDialog(activity);
      if (authFragment != null) {
        ErrorModel errorModel = new ErrorModel(getResources().getString(R.string.no_internet_dialog_msg));
        authFragment.showError(errorModel);
      }
      return;
    }

    try {
      MerchantPaymentDto dto = buildPaymentDto();
      dto.setFpAuth(true);
      // The credential combines the signature, the session wallet and the amount's intValue, which
      // drops any fraction, so 150.75 is passed as 150.
      dto.setCredential(FingerprintCredential.forAmount(signature, UserSession.getInstance(getApplicationContext()).userWallet, dto.getAmount().intValue()));
      ((MerchantPaymentVerificationContract.Presenter) presenter).submitPayment(dto);
      authFragment.showLoading();
    } catch (SignatureException e) {
      // On a signing failure, no request is sent and loading is not shown; the toast points the
      // user to the PIN instead.
      e.printStackTrace();
      Toast.makeText(this, getResources().getString(R.string.fp_payment_failure_continue_with_PIN), Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public void showError(ErrorModel error) {
    // Code 4004 gets a local wallet-not-found snackbar, while any other code shows the server's
    // message. The fragment receives the error in both cases.
    if (error.getCode() == 4004) {
      SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), getString(R.string.wallet_not_found), 1);
      authFragment.showError(error);
    } else {
      authFragment.showError(error);
      SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), error.getMessage(), 1);
    }
  }

  public MerchantPaymentDto buildPaymentDto() {
    MerchantPaymentDto dto = new MerchantPaymentDto();
    dto.setMerchantMobile(merchantInfo.getAccountNumber());
    // Outlet and counter ids are sent only when an outlet code exists; otherwise both stay unset
    // on the DTO.
    if (merchantInfo.getOutletCode() != null && merchantInfo.getOutletCode().length() > 0) {
      dto.setOutletId(merchantInfo.getOutletId());
      dto.setCounterId(merchantInfo.getCounterId());
    }
    // BigDecimal.valueOf uses the double's shortest decimal form, so 0.1 stays
    // 0.1.
    dto.setAmount(BigDecimal.valueOf(amount));
    // The same requestId from onCreate goes into every request built on this screen.
    dto.setRequestId(requestId);
    return dto;
  }

  @Override
  public void onPaymentSuccess(TransactionDto txnDto) {
    // The transaction type name and number are logged to analytics before any UI change.
    AnalyticsLogger.logTransaction(
            getApplicationContext(),
            txnDto.getTypeName(),
            txnDto.getTransactionNumber()
    );
    authFragment.hideLoading();
    // The status is set to COMPLETE locally, and the recipient name prefers the shop name over the
    // plain name. This matches the choice made in onCreate and showShopImage.
    txnDto.setTxnStatus(EnumConstant.TxnStatus.COMPLETE);
    if(merchantInfo.getShopName()!= null)
    {
      txnDto.setToName(merchantInfo.getShopName());
    }
    else
    {
      txnDto.setToName(merchantInfo.getName());
    }
    txnDto.setToImage(merchantInfo.getLogoUri());
    // The mapper gets the session wallet together with the DTO, and the resulting details model is
    // marked to show the balance.
    TransactionDetailsModel detailsModel = TransactionDetailsMapper.toDetailsModelFromDto(txnDto,UserSession.getInstance(this).userWallet);
    detailsModel.setShowBalance(true);
    Log.d("MerchantPaymentVerifica", "success: " + txnDto.toString());
    // The details screen receives the model under "data" and true under "flag".
    Intent intent = new Intent(activity, TransactionDetailsActivity.class);
    intent.putExtra("data",detailsModel);
    intent.putExtra("flag",true);
    startActivity(intent);
  }

  @Override
  public void showShopImage(ImageInfoDto imageInfo) {
    // Despite its name, this sets only the source-name text, preferring the shop name over the
    // plain name; no image is loaded here.
    if(imageInfo.getShopName()!= null)
    {
      ((TextView) findViewById(R.id.tv_source_name)).setText(imageInfo.getShopName());
    }
    else
    {
      ((TextView) findViewById(R.id.tv_source_name)).setText(imageInfo.getName());
    }
  }
}
