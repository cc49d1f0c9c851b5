/*
 * Confirmation screen for a utility bill payment. It lists the bill fields passed in from the
 * biller form, shows the biller logo when one was given, and hosts an auth fragment where the user
 * confirms with a PIN or a fingerprint. Either auth path fills the credential on the payment DTO
 * and asks the presenter to submit it. The presenter reports back through showPaymentSuccess,
 * which opens the transaction details screen, or through showError. The amount parsed from the
 * field list is the value signed into the fingerprint credential.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.auth.AuthContract;
import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.security.Signature;
import java.security.SignatureException;
import java.util.Iterator;

import org.json.JSONObject;

import app.mvp.BaseMvpActivity;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;
import billpayment.BackClickListener;
import analytics.AnalyticsLogger;

public class BillVerificationActivity extends BaseMvpActivity
        implements BillVerificationContract.View, AuthContract.AuthListener {
    /**
     * Set in onCreate to the AuthFragment added to fragment_auth; the auth callbacks and result
     * methods call it, so they depend on onCreate having run.
     */
    public AuthContract.View authView;
    /**
     * Payment read from the data extra and given its channel and source wallet here; the auth
     * callbacks add the credential before it is submitted.
     */
    public BillerPaymentDto payment;
    public Activity activity;
    /**
     * Bill fields from the data_2 extra; each key becomes a row label and its value the row text.
     */
    public JSONObject dataJson;
    public String imageUri;
    /**
     * Whole-number amount taken from the field named amount, matched ignoring case; it stays 0
     * when there is no such field or its value fails to parse.
     */
    public int amount;
    public static final int DEFAULT_CODE = 0;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BillVerificationPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_verification);
        activity = this;
        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        String title = getResources().getString(R.string.payment);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new BackClickListener(this));
        ((TextView) findViewById(R.id.tvToolbar)).setText(title);

        // Any failure in this block, such as missing extras or invalid JSON text, leaves dataJson
        // empty so no rows are drawn; fields set before the failing step keep their values.
        try {
            Bundle extras = getIntent().getExtras();
            imageUri = extras.getString("img_uri", null);
            payment = (BillerPaymentDto) getIntent().getSerializableExtra("data");
            payment.setChannel("android");
            payment.setFromWallet(UserSession.getInstance(getApplicationContext()).userWallet);
            dataJson = new JSONObject(getIntent().getStringExtra("data_2"));
        } catch (Exception e) {
            dataJson = new JSONObject();
        }

        com.google.gson.internal.b_2.g(activity);
        LinearLayout itemContainer = findViewById(R.id.item_container);

        // Rows are added in the iteration order of the JSON keys.
        Iterator<String> iter = dataJson.keys();
        while (iter.hasNext()) {
            String key = iter.next();

            String str = null;
            try {
                Object value = dataJson.get(key);
                str = value.toString();
                if (key.equalsIgnoreCase("amount")) {
                    // The value is parsed as a double and cast to int, so any fraction is cut off:
                    // 150.75 becomes 150.
                    amount = (int) Double.parseDouble(str);
                }
            } catch (Exception e) {
                // a value or amount that cannot be read is ignored
            }
            // str stays null only when reading the value itself failed, so that key gets no row;
            // an amount that fails to parse still gets its row, because str was set before
            // parsing.
            if (str != null) {
                View view = getLayoutInflater().inflate(R.layout.simple_text_view, null);
                TextView tv_title = view.findViewById(R.id.tv_title);
                TextView tv_value = view.findViewById(R.id.tv_value);
                tv_title.setText(key);
                tv_value.setText(str);
                itemContainer.addView(view);
            }
        }

        if (imageUri != null) {
            View view = getLayoutInflater().inflate(R.layout.simple_image_view, null);
            ImageView tv_value = view.findViewById(R.id.iv_image);
            itemContainer.addView(view);
            // The image address is the picture_base_path resource followed directly by imageUri,
            // with no separator added.
            Uri imgUri = Uri.parse(tv_value.getContext().getResources().getString(R.string.picture_base_path) +
                    imageUri);
            PicassoFactory.createPicasso(tv_value.getContext()).load(imgUri).into(tv_value, null);
        }

        // The auth fragment is created and added to the fragment_auth container each time onCreate
        // runs.
        AuthFragment authFragment = new AuthFragment();
        authView = authFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTran = fragmentManager.beginTransaction();
        fragTran.add(R.id.fragment_auth, authFragment);
        fragTran.commit();

    }


    @Override
    public void onPinSubmitted(String token) {
        // PIN path: the fingerprint flag is cleared and the token from the auth fragment becomes
        // the credential.
        payment.setFpAuth(false);
        payment.setCredential(token);
        ((BillVerificationContract.Presenter) getPresenter()).submitPayment(payment);
        // Loading is shown after the submit call; showPaymentSuccess hides it again.
        authView.showLoading();
    }

    @Override
    public void onFingerprintAuthenticated(Signature mSignature) {
        try {
            // Fingerprint path: the credential is built from the signature, the current user
            // wallet and the amount parsed in onCreate, so the signed value depends on that field.
            payment.setFpAuth(true);
            String fromWallet = UserSession.getInstance(getApplicationContext()).userWallet;
            payment.setCredential(FingerprintCredential.forAmount(mSignature, fromWallet, amount));
            ((BillVerificationContract.Presenter) getPresenter()).submitPayment(payment);
            authView.showLoading();
        } catch (SignatureException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.fp_payment_failure_continue_with_PIN), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showPaymentSuccess(TransactionDto model) {
        // The transaction is logged for analytics with its type name and number before the screen
        // changes.
        AnalyticsLogger.logTransaction(getApplicationContext(), model.getTypeName(), model.getTransactionNumber());
        authView.hideLoading();
        // The status is set to COMPLETE on the received model before mapping, and the biller image
        // is attached so the details model carries it.
        model.setTxnStatus(EnumConstant.TxnStatus.COMPLETE);
        model.setToImage(imageUri);
        TransactionDetailsModel detailsModel = TransactionDetailsMapper.toDetailsModelFromDto(model, UserSession.getInstance(this).userWallet);

        Intent intent = new Intent(activity, TransactionDetailsActivity.class);
        intent.putExtra("data", detailsModel);
        intent.putExtra("flag", true);
        startActivity(intent);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        // The error goes both to the auth fragment and to a snackbar anchored on lay_parent, which
        // shows its message.
        authView.showError(errorModel);
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent),
                errorModel.getMessage(), 1);
    }
}
