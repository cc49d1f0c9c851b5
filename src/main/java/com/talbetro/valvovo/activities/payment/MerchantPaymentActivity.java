/*
 * Collects a merchant mobile number and an amount for a payment, with a QR scan button, launch
 * extras and a phone-contact picker as further input paths, and validates them before the next
 * screen opens. onCreate binds the views and listeners, and onResume asks the presenter to refresh
 * the balance each time the screen comes forward. Contact picking uses request code 1 both for the
 * permission request and for the picker result, so pickContact, onRequestPermissionsResult and
 * onActivityResult form one loop. The suppressTextWatcher flag links onActivityResult to the
 * number field's watcher so a programmatic fill keeps the shown contact name. openVerification
 * hands the merchant and the parsed amount to MerchantPaymentVerificationActivity.
 */
package com.talbetro.valvovo.activities.payment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mvp.BaseMvpActivity;
import app.prefs.DateFormats;
import app.prefs.TxnLimits;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;
import app.ui.clicklisteners.ActionClickListener;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.EditorActionListener;
import app.ui.listeners.HideViewClickListener;
import app.ui.listeners.MerchantErrorAction;
import app.ui.listeners.MerchantVerifyClickListener;
import app.ui.listeners.QrScanClickListener;

import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.txnHelper.SwipeController;
import com.talbetro.valvovo.activities.transaction.txnHelper.TransactionListAdapter;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.ContactHelper;
import com.talbetro.valvovo.helper.KeyboardUtils;
import com.talbetro.valvovo.helper.PermissionUtils;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.helper.view.AmountTextWatcher;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import formatting.AmountFormatter;

import ui.actions.PayClickListener;

import app.transaction.model.TransactionItem;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Payment using QR read, or by given mobile number and amount
 */

public class MerchantPaymentActivity extends BaseMvpActivity implements MerchantPaymentContract.View
{

  public Context context;
  public AutoCompleteTextView mobileInput;
  public EditText amountInput;

  public Button payButton;
  public TextView balanceText;
  public TextView contactNameText;
  public RecyclerView itemList;
  public TransactionListAdapter adapter;
  /**
   * Set true just before the multi-number chooser fills the field. The watcher clears it on the
   * next text change and skips hiding the contact name that one time.
   */
  public boolean suppressTextWatcher;

  public ConstraintLayout prominentDisclosure, disclosureDialog;
  public ImageView contactImage;
  public TextView grantText,noThanksText;

  public final static int UNUSED_FLAG = 0;

  /**
   * The permission set that pickContact checks and requests under request code 1.
   */
  public String[] contactPermissions = { Manifest.permission.READ_CONTACTS };

  @Override
  public void showTransactions(List<TransactionDto> items) {
    // Display rows are built from the DTOs, and both lists go to a fresh adapter that replaces any
    // earlier one. A swipe controller whose error action points back at this screen is then
    // attached through an ItemTouchHelper.
    List<TransactionItem> itemList = TransactionDetailsMapper.toRecords(items);

    adapter = new TransactionListAdapter(itemList, items,false);
    this.itemList.setAdapter(adapter);
    adapter.notifyDataSetChanged();

    SwipeController mRecentlyActionButtonState = new SwipeController(adapter, new MerchantErrorAction(MerchantPaymentActivity.this));
    ItemTouchHelper touchHelper = new ItemTouchHelper(mRecentlyActionButtonState);
    touchHelper.attachToRecyclerView(this.itemList);
  }

  @NonNull
  @Override
  public MvpPresenter createPresenter() {
    // The presenter gets this view and an API caller obtained from the application context rather
    // than from the activity.
    return new MerchantPaymentPresenter(this, NoboPayApiCallerProvider.get(getApplicationContext()));
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_merchant_payment);
    context = this;
    initToolbar();
    prominentDisclosure = findViewById(R.id.cl_prominant_disclosure);
    contactImage = findViewById(R.id.img_contact_list);
    disclosureDialog = findViewById(R.id.cl_disclosure_dialog);
    grantText = findViewById(R.id.txt_grant);
    noThanksText = findViewById(R.id.txt_no_thanks);
    mobileInput = findViewById(R.id.etUserWallet);
    amountInput = findViewById(R.id.etAmount);
    amountInput.addTextChangedListener(new AmountTextWatcher());
    payButton = findViewById(R.id.buttonPay);
    balanceText = findViewById(R.id.tvBalance);
    contactNameText = findViewById(R.id.tv_contact_name);
    itemList = findViewById(R.id.recyclerViewItemList);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
    itemList.setLayoutManager(layoutManager);
    itemList.setItemAnimator(new DefaultItemAnimator());

    suppressTextWatcher = false;
    mobileInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // A programmatic fill from the contact chooser arrives here with the flag set; the flag is
        // used up once, so the name just picked stays visible.
        if (suppressTextWatcher) {
          suppressTextWatcher = false;
          return;
        }
        // Any other change to the number means the shown contact name may no longer match, so the
        // name is hidden and cleared.
        if (contactNameText.getVisibility() == android.view.View.VISIBLE) {
          contactNameText.setVisibility(android.view.View.GONE);
          contactNameText.setText("");
        }
      }
    });
    findViewById(R.id.btn_qr_payment).setOnClickListener(new QrScanClickListener(MerchantPaymentActivity.this));

    // The balance line is filled from the session only when a balance is cached; otherwise the
    // layout's text is left as it is.
    BigDecimal balance = UserSession.getInstance(context).balance;
    if (balance != null) {
      DateFormats.amountFormat.format(balance);
      String formattedBalance = AmountFormatter.format(context, balance);
      balanceText.setText(context.getString(R.string.available_balance_input, formattedBalance));
    }
    Bundle b = getIntent().getExtras();
    amountInput.setOnEditorActionListener(new EditorActionListener(MerchantPaymentActivity.this));
    payButton.setOnClickListener(new PayClickListener(MerchantPaymentActivity.this, 1));
    // The launch extras "amount" and "mobile_no" prefill the form, each defaulting to an empty
    // string, and the cursor is placed after the number.
    if(b != null)
    {
      amountInput.setText(b.getString("amount","") );
      mobileInput.setText(b.getString("mobile_no","") );
      mobileInput.setSelection(mobileInput.getText().length());
    }
    contactImage.setOnClickListener(new MerchantVerifyClickListener(MerchantPaymentActivity.this));
    grantText.setOnClickListener(new ActionClickListener(MerchantPaymentActivity.this,1));
    noThanksText.setOnClickListener(new HideViewClickListener(MerchantPaymentActivity.this));
    // Passing null still marks these layouts clickable, so taps on them are consumed instead of
    // reaching the views underneath.
    prominentDisclosure.setOnClickListener(null);
    disclosureDialog.setOnClickListener(null);
  }

  @Override
  public void onResume() {
    // Runs on every return to the foreground, so the balance is requested again after a payment or
    // after any other screen.
    super.onResume();
    ((MerchantPaymentContract.Presenter) presenter).loadBalance();
  }

  /**
   * Thousands separators are stripped before parsing, so "1,250.50" gives 1250.5. Empty text,
   * non-numeric text or any other parse failure yields 0, which validateInput then rejects as
   * below 1.
   */
  public double getAmount() {
    double amount = 0;
    try {
      amount = Double.parseDouble((amountInput.getText().toString().replace(",", "")));
    } catch (Exception e) {
      amount = 0;
    }
    return amount;

  }

  public String getMobileNumber() {
    // Trimmed, so text made only of spaces counts as empty, and leading or trailing spaces do not
    // fail the pattern in validateInput.
    return mobileInput.getText().toString().trim();
  }

  /**
   * Sets the white toolbar as the action bar with an up arrow, routes that arrow to
   * BackClickListener and titles the screen with the payment string.
   */
  private void initToolbar() {
    Toolbar toolbar = findViewById(R.id.toolbarWhite);
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    toolbar.setNavigationOnClickListener(new BackClickListener(MerchantPaymentActivity.this, 0));

    TextView toolbarText = findViewById(R.id.tvToolbar);
    toolbarText.setText(getResources().getString(R.string.payment));
  }


  public final void pickContact() {
    // With the permission held, the system contact picker opens under request code 1. Otherwise
    // the permission is requested under the same code, and onRequestPermissionsResult calls back
    // into this method once it is granted.
    if (PermissionUtils.hasPermissions(context, contactPermissions)) {
      Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
      startActivityForResult(intent, 1);
    } else {
      ActivityCompat.requestPermissions((Activity) context, contactPermissions, 1);
    }
  }


  @Override
  public boolean validateInput() {

    // Checks run in order and stop at the first failure, each with its own snackbar: missing
    // number, badly formed number, missing amount, amount below 1.
    if (Strings.isNullOrEmpty(getMobileNumber())) {
      SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), getResources().getString(R.string.wallet_field_required), 1);
      return false;
    }
    if(!Strings.isNullOrEmpty(getMobileNumber())){
      // Requires exactly eleven digits: "01", then a digit from 3 to 9, then eight more digits.
      // For example, 01712345678 passes and 01212345678 fails.
      boolean isValidContact = Pattern.compile("^01[3-9]\\d{8}$").matcher(getMobileNumber()).matches();
      if(!isValidContact){
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), getResources().getString(R.string.invalid_mobile_no), 1);
        return false;
      }
    }
    // Emptiness is judged after comma removal, so a field holding only "," counts as a missing
    // amount.
    if (Strings.isNullOrEmpty(amountInput.getText().toString().replace(",", ""))) {
      SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), getResources().getString(R.string.amount_field_required), 1);
      return false;
    }
    if (!Strings.isNullOrEmpty(amountInput.getText().toString().replace(",", ""))) {
      TxnLimits txnLimits = TxnLimits.getInstance(context);
      EnumConstant.TransactionType type = EnumConstant.TransactionType.PAYMENT;
      // the payment limits are read but not checked here
      txnLimits.getMinAmount(type);
      TxnLimits.getInstance(context).getMaxAmount(type);

      if (Strings.isNullOrEmpty(amountInput.getText().toString().replace(",", ""))) {
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), getResources().getString(R.string.amount_field_required),
                1);
        return false;
      }
      else if (getAmount() < 1) {
        // Reached when getAmount gives less than 1, for example for 0.5 or for unparsable text
        // that became 0.
        String errorMessage = getResources().getString(R.string.enter_amount_greater_zero);
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), errorMessage, 1);
        return false;
      }
    }
    return true;
  }

  @Override
  public void openVerification(MerchantInfoModel merchantInfoModel) {
    // The merchant travels as a Serializable under "data" and the parsed amount as a double under
    // "amount"; the verification screen reads both keys back in its onCreate.
    Intent intent = new Intent(context, MerchantPaymentVerificationActivity.class);
    intent.putExtra("data", merchantInfoModel);
    intent.putExtra("amount", getAmount());
    startActivity(intent);
  }

  @Override
  public void showError(ErrorModel error) {

  }

  @Override
  public void onComplete() {

  }

  @Override
  public void showSuccess(SuccessModel model) {
  }

  @Override
  public void showMessage(String message) {
    SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), message, 1);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful pick under request code 1 is handled; a cancelled picker leaves the field
    // untouched.
    if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
      Set<String> numbers = ContactHelper.getContactNumbers(context, data);

      // With two or more numbers on the contact, the user chooses one through a popup bound to the
      // number field.
      if (numbers.size() >= 2) {
        // the chooser fills the field; keep the contact name on that change
        suppressTextWatcher = true;
        ContactHelper.showContactsPopup(context, numbers, mobileInput);
      } else {
        // With exactly one number it is written straight in, and an empty set leaves the field
        // unchanged. This setText fires the watcher, which is why the name is shown only
        // afterwards below.
        for (String number : numbers) {
          mobileInput.setText(number);
          mobileInput.setSelection(mobileInput.getText().length());
        }
      }
      // show the contact name for the first picked number
      for (String msisdn : numbers) {
        // The loop breaks after its first element in every case, so an empty first number shows no
        // name. "First" means first in the set's iteration order.
        if (msisdn.length() > 0) {
          String name = ContactHelper.getContactName(context, msisdn);
          contactNameText.setVisibility(android.view.View.VISIBLE);
          contactNameText.setText(name);
        }
        break;
      }
    }
  }

  @Override
  public void onNewIntent(Intent intent) {
    // When the running screen receives a new intent, extras overwrite both fields and the keyboard
    // is raised on the amount; without extras the form is kept as it is.
    Bundle b = intent.getExtras();
    if(b != null)
    {
      amountInput.setText(b.getString("amount","") );
      mobileInput.setText(b.getString("mobile_no","") );
      mobileInput.setSelection(mobileInput.getText().length());
      KeyboardUtils.showKeyBoard(context,amountInput);
    }
    super.onNewIntent(intent);
  }

  @Override
  public void onRequestPermissionsResult(
          int requestCode,
          @NonNull String permissions[],
          @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Request code 1 is the contacts request from pickContact: on grant the picker is tried again,
    // and on denial a snackbar says so.
    if (requestCode == 1) {
      if (PermissionUtils.allGranted(grantResults)) {
        pickContact();
      } else {
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), getResources().getString(R.string.contact_permission_denied), 1);
      }
    }
  }

}
