/*
 * Confirms a mobile recharge on a card and submits it after authentication. onCreate reads the
 * prepared MobileRechargeDto and hosts an AuthFragment. The PIN and fingerprint callbacks each
 * write the credential into that same DTO and call submitRecharge. A success maps the response
 * into a details screen; a failure returns to the auth fragment with a snackbar.
 */
package com.talbetro.valvovo.activities.recharge;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import analytics.AnalyticsLogger;

import app.format.DateFormatHolder;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.auth.AuthContract;
import com.talbetro.valvovo.activities.auth.AuthFragment;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.api.ApiResponseHandler;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCaller;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.appgatewayClient.service.TransactionApiService;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.MobileRechargeDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.security.Signature;
import java.security.SignatureException;

/**
 * Confirms a mobile recharge prepared by MobileRechargeActivity ("payment_object" extra) and submits
 * it after PIN or fingerprint auth.
 */
public class RechargeVerificationActivity extends AppCompatActivity implements AuthContract.AuthListener {

    /**
     * Shared by both auth callbacks and mutated in place, so a retry overwrites fpAuth and the
     * credential from the previous attempt.
     */
    public MobileRechargeDto rechargeDto;
    public AuthContract.View authFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_verification);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.mobile_recharge);

        // The "payment_object" extra is required: if it is missing, rechargeDto is null and the
        // next reads throw.
        rechargeDto = (MobileRechargeDto) getIntent().getSerializableExtra("payment_object");
        // If contact_name is null or empty, the title falls back to the receiver number, so that
        // number may appear twice on the card.
        String name = getIntent().getStringExtra("contact_name");
        ((TextView) findViewById(R.id.tv_source_name)).setText(Strings.isNullOrEmpty(name) ? rechargeDto.getReceiverMobile() : name);
        ((TextView) findViewById(R.id.tv_account_number)).setText(rechargeDto.getReceiverMobile());
        // The operator is optional; without one, the operator label keeps its layout text.
        if (rechargeDto.getMobileOperator() != null) {
            ((TextView) findViewById(R.id.tv_operator_name)).setText(rechargeDto.getMobileOperator().getName());
        }
        ((TextView) findViewById(R.id.tv_amount)).setText(DateFormatHolder.amountFormat.format(rechargeDto.getAmount()));

        Bundle data = new Bundle();
        data.putString("FLAG", getString(R.string.mobile_recharge));
        // Unlike the add-money screen, setPinOnly is not called here, so the fragment runs in its
        // default mode.
        AuthFragment fragment = new AuthFragment();
        fragment.setArguments(data);
        authFragment = fragment;
        getSupportFragmentManager().beginTransaction().add(R.id.fragment_auth, fragment).commit();
    }

    @Override
    public void onPinSubmitted(String pin) {
        rechargeDto.setFpAuth(false);
        rechargeDto.setCredential(pin);
        submitRecharge();
    }

    @Override
    public void onFingerprintAuthenticated(Signature signature) {
        try {
            rechargeDto.setFpAuth(true);
            // intValue drops the fraction for the signed credential: an amount of 99.5 is signed
            // as 99.
            rechargeDto.setCredential(FingerprintCredential.forAmount(signature, UserSession.getInstance(getApplicationContext()).userWallet, rechargeDto.getAmount().intValue()));
            submitRecharge();
        } catch (SignatureException e) {
            e.printStackTrace();
            Toast.makeText(this, getResources().getString(R.string.fp_payment_failure_continue_with_PIN), Toast.LENGTH_SHORT).show();
        }
    }

    public void submitRecharge() {
        // Loading starts before the request goes out. The API caller is fetched again on each
        // submission rather than kept in a field.
        authFragment.showLoading();
        NoboPayApiCaller apiCaller = NoboPayApiCallerProvider.get(getApplicationContext());
        apiCaller.doApiCall(apiCaller.getApiClient(TransactionApiService.class).rechargeMobile(rechargeDto), new ApiResponseHandler<TransactionDto>() {
            @Override
            public void onSuccess(TransactionDto transactionDto) {
                showRechargeDetails(transactionDto);
            }

            @Override
            public void onError(ErrorModel errorModel) {
                // The error is reported both in the auth fragment and as a snackbar over
                // lay_parent.
                authFragment.showError(errorModel);
                SnackbarHelper.showSnackBar(RechargeVerificationActivity.this, findViewById(R.id.lay_parent), errorModel.getMessage(), 1);
            }
        });
    }

    public void showRechargeDetails(TransactionDto transactionDto) {
        AnalyticsLogger.logTransaction(getApplicationContext(), transactionDto.getTypeName(), transactionDto.getTransactionNumber());
        // Loading is hidden only on this success path.
        authFragment.hideLoading();
        // The status is forced to COMPLETE before mapping, whatever status the response carried.
        transactionDto.setTxnStatus(EnumConstant.TxnStatus.COMPLETE);
        TransactionDetailsModel detailsModel = TransactionDetailsMapper.toDetailsModelFromDto(transactionDto, UserSession.getInstance(this).userWallet);
        // The details screen is told to show the balance, and "flag" is passed as true. This
        // activity is not finished and stays on the back stack.
        detailsModel.setShowBalance(true);
        Intent intent = new Intent(this, TransactionDetailsActivity.class);
        intent.putExtra("data", detailsModel);
        intent.putExtra("flag", true);
        startActivity(intent);
    }
}
