/*
 * Shows one account's bank name, masked number, holder and optional logo, taken from the
 * AddedAccountModel in the "data" extra. It also lets the user type the deposited amount. On the
 * Okay button it builds a ValidateBankAccountDto with the account id and parsed amount and hands
 * it to the presenter. The presenter then calls back either onVerificationSuccess, which returns
 * RESULT_OK to the caller and closes this screen, or showError, which shows the message in a
 * snackbar on the parent layout.
 */
package com.talbetro.valvovo.activities.pendingAccounts;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transfermoney.AddedAccountModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.PicassoFactory;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ValidateBankAccountDto;

import java.math.BigDecimal;

/**
 * Verifies an account by providing the deposited amount.
 */
public class PendingAmountInputActivity extends BaseMvpActivity<PendingAmountInputContract.View, PendingAmountInputContract.Presenter> implements PendingAmountInputContract.View {

  public static final int REQUEST_CODE = 0;
  public EditText am;
  public Context context;
  public AddedAccountModel accountModel;

  @NonNull
  @Override
  public PendingAmountInputContract.Presenter createPresenter() {
    return new PendingAmountInputPresenter(NoboPayApiCallerProvider.get(this));
  }

  @Override
  public void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_pending_amount_input);
    context = this;
    /**
     * Set toolbar
     */
    Toolbar toolbar = findViewById(R.id.toolbarWhite);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
    TextView tvToolbar = findViewById(R.id.tvToolbar);
    tvToolbar.setText(R.string.account_deposit_verification);
    Intent intent = getIntent();

    // The launching intent must carry an AddedAccountModel under "data", because the lines below
    // read it with no null check.
    accountModel = (AddedAccountModel) intent.getSerializableExtra("data");

    TextView tvBankName = findViewById(R.id.tvBankName);
    tvBankName.setText(accountModel.getBankName());
    TextView tv_account_number = findViewById(R.id.tv_account_number);
    tv_account_number.setText(accountModel.getObscureAccountNumber());
    TextView tv_account_holder = findViewById(R.id.tv_account_holder);
    tv_account_holder.setText(accountModel.getName());

    am = findViewById(R.id.etAmount);

    // The logo is loaded only when a URI is present; otherwise the image view keeps whatever the
    // layout gives it.
    if (accountModel.getLogoUri() != null)
      PicassoFactory.createPicasso(context)
              .load(accountModel.getLogoUri())
              .into(((ImageView) findViewById(R.id.imgBankLogo)), null);


    findViewById(R.id.btnOkay).setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View view) {
        // An empty field shows the same error as unparsable text, and no request is sent.
        if (am.getText().toString().isEmpty()) {
          SnackbarHelper.showSnackBarError(findViewById(R.id.lay_parent), getString(R.string.enter_valid_amount));
        } else {
          ValidateBankAccountDto dto = new ValidateBankAccountDto();
          dto.setAccountId(accountModel.getAccountId());

          try {
            // BigDecimal accepts plain decimal text, so "12.50" becomes 12.50, while text such as
            // "1,000" or "abc" throws NumberFormatException and is reported in the catch below.
            dto.setAmount(new BigDecimal(am.getText().toString()));
          } catch (NumberFormatException e) {
            SnackbarHelper.showSnackBarError(findViewById(R.id.lay_parent), getString(R.string.enter_valid_amount));
          }

          // The request goes out only when an amount was set. A failed parse never calls
          // setAmount, so this relies on a new dto starting with a null amount.
          if (dto.getAmount() != null)
            presenter.verifyBankAccount(dto);
        }
      }
    });


  }


  @Override
  public void onVerificationSuccess() {

    Toast.makeText(this, getResources().getString(R.string.congrats_tp_account), Toast.LENGTH_SHORT).show();
    // The result is set before finish so that the activity that started this one receives
    // RESULT_OK when it resumes.
    setResult(RESULT_OK);
    finish();

  }

  @Override
  public void showError(String msg) {
    SnackbarHelper.showSnackBarError(findViewById(R.id.lay_parent), msg);
  }


}
