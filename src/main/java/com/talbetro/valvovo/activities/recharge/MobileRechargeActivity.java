/*
 * Collects a mobile top-up request (target number, operator, prepaid or postpaid type and amount)
 * and sends it to a verification screen, with the user's past recharges listed below the form. The
 * recharge button and the keyboard's done action forward to the presenter's submitRecharge. The
 * RechargeContract.View methods implemented here are the callbacks the contract gives the
 * presenter back into the screen. The form can be filled from launch or new-intent extras, from
 * the contacts picker and from the operator dialog. All of these write the same shared fields
 * (selectedOperatorName, mobileType and the contact name view), which proceedToVerification
 * finally reads. History is reloaded on every resume.
 */
package com.talbetro.valvovo.activities.recharge;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Strings;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.txnHelper.SwipeController;
import com.talbetro.valvovo.activities.transaction.txnHelper.SwipeControllerActions;
import com.talbetro.valvovo.activities.transaction.txnHelper.TransactionListAdapter;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.ContactHelper;
import com.talbetro.valvovo.helper.DialogHelper;
import com.talbetro.valvovo.helper.IdValidator;
import com.talbetro.valvovo.helper.PermissionUtils;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.helper.view.AmountTextWatcher;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.MobileRechargeDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import app.common.TransactionActionHelper;
import app.click.DebouncedClickListener;
import app.mvp.BaseMvpActivity;
import app.prefs.DateFormats;
import app.prefs.TxnLimits;
import app.prefs.UserSession;
import app.transaction.mapping.TransactionDetailsMapper;
import network.NetworkChecker;
import formatting.AmountFormatter;
import clicks.OperatorContainerClickListener;
import dismissals.DismissClickListener;
import app.transaction.model.TransactionItem;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Acts as the MVP view for the recharge presenter and as the receiver of operator choices made in
 * OperatorListDialog.
 */
public class MobileRechargeActivity extends BaseMvpActivity<RechargeContract.View, RechargeContract.Presenter> implements RechargeContract.View, OperatorListDialog.OnClickOperatorItem {

    public EditText amountInput;
    public Context context;
    public AutoCompleteTextView mobileInput;
    public TextView contactNameView;
    public RadioGroup simTypeGroup;
    public RadioButton prepaidRadio;
    public RadioButton postpaidRadio;
    /**
     * Starts as PREPAID to match the prepaid radio button checked in onCreate; after that it is
     * changed by the radio listener or by a tariff plan in the extras.
     */
    public EnumConstant.MobileType mobileType = EnumConstant.MobileType.PREPAID;
    public String mobileOperatorCode;
    public String tariffPlan;
    public ConstraintLayout prominentDisclosure;
    public ConstraintLayout disclosureDialog;
    public TextView grantButton;
    public TextView noThanksButton;
    public ImageView contactListImage;
    /**
     * One-shot flag that tells the mobile number watcher to skip its next change, so a contact
     * name shown for a picked contact is not wiped by the number being filled in.
     */
    public boolean ignoreTextChange;
    public TextView rechargeHistoryView;
    public RecyclerView rechargeHistoryList;
    public TransactionListAdapter historyAdapter;
    public List<TransactionItem> transactions = new ArrayList<>();
    public ConstraintLayout operatorContainer;
    public ImageView operatorImage;
    public TextView operatorView;
    public String selectedOperatorName;
    public EnumConstant.MobileOperator selectedOperator;
    public ArrayList<RechargeOption> operators;
    public TextView balanceView;
    /**
     * Permission array passed both to the check in pickContact and to the runtime request.
     */
    public String[] permissions = new String[]{Manifest.permission.READ_CONTACTS};

    @NonNull
    @Override
    public RechargeContract.Presenter createPresenter() {
        // The presenter gets its API access from the provider built for this activity.
        return new RechargePresenter(NoboPayApiCallerProvider.get(this));
    }

    @Override
    public void showRechargeHistory(List<TransactionDto> transactionHistory) {
        rechargeHistoryView = findViewById(R.id.recharge_history);
        transactions = TransactionDetailsMapper.toRecords(transactionHistory);
        // An empty history still builds the adapter below, so any previous rows are replaced by an
        // empty list and the placeholder text is shown.
        if (transactionHistory.size() == 0) {
            rechargeHistoryView.setText(getResources().getString(R.string.no_recharge_history));
        }
        // The adapter receives both the mapped display records and the raw DTOs.
        historyAdapter = new TransactionListAdapter(transactions, transactionHistory, false);
        rechargeHistoryList.setAdapter(historyAdapter);
        historyAdapter.notifyDataSetChanged();
        // A swipe on a row hands the adapter position to the shared transaction action helper,
        // which works on this activity and adapter.
        SwipeController swipeController = new SwipeController(historyAdapter, new SwipeControllerActions() {
            @Override
            public void onSwiped(int position) {
                TransactionActionHelper.startTransactionAction(MobileRechargeActivity.this, historyAdapter, position);
            }
        });
        new ItemTouchHelper(swipeController).attachToRecyclerView(rechargeHistoryList);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_money);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        toolbar.setTitle(R.string.mobile_topup_title);
        TextView toolbarTv = findViewById(R.id.tvToolbar);
        toolbarTv.setText(R.string.mobile_recharge);
        setSupportActionBar(toolbar);

        context = this;

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                finish();
            }
        });

        mobileInput = findViewById(R.id.autoTvMobile);
        contactNameView = findViewById(R.id.tv_contact_name);
        prominentDisclosure = findViewById(R.id.cl_prominant_disclosure);
        contactListImage = findViewById(R.id.img_contact_list);
        disclosureDialog = findViewById(R.id.cl_disclosure_dialog);
        grantButton = findViewById(R.id.txt_grant);
        noThanksButton = findViewById(R.id.txt_no_thanks);
        ConstraintLayout rechargeLayout = findViewById(R.id.layoutRecharge);

        rechargeHistoryList = findViewById(R.id.recyclerViewRechargeList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        rechargeHistoryList.setLayoutManager(layoutManager);
        rechargeHistoryList.setItemAnimator(new DefaultItemAnimator());

        operatorContainer = findViewById(R.id.cl_operator);
        operatorView = findViewById(R.id.txt_operator);
        operatorImage = findViewById(R.id.img_operator);

        // Each option carries an id, a title and a drawable name. The title becomes
        // selectedOperatorName in onOperatorSelected, so it must match the cases in
        // setOperatorImage and the names accepted by EnumConstant.MobileOperator.getOperator.
        operators = new ArrayList<>();
        operators.add(RechargeOption.create(1, "Grameenphone", "ic_grameenphone"));
        operators.add(RechargeOption.create(2, "Airtel", "ic_airtel"));
        operators.add(RechargeOption.create(3, "Banglalink", "ic_banglalink"));
        operators.add(RechargeOption.create(4, "Robi", "ic_robi"));
        operators.add(RechargeOption.create(5, "TeleTalk", "ic_teletalk"));

        amountInput = findViewById(R.id.etAmount);
        amountInput.setSelected(false);

        balanceView = findViewById(R.id.tvBalance);

        // The balance line is only filled when the session holds a balance; otherwise the view
        // keeps its layout text.
        BigDecimal availableBalance = UserSession.getInstance(context).balance;
        if (availableBalance != null) {
            DateFormats.amountFormat.format(availableBalance);
            String balance = AmountFormatter.format(context, availableBalance);
            balanceView.setText(context.getString(R.string.available_balance_input, balance));
        }

        simTypeGroup = findViewById(R.id.rdGrpSimType);

        // Prepaid is checked before the listener below is attached, so this default does not go
        // through the listener; mobileType is already PREPAID from its field initializer.
        simTypeGroup.clearCheck();
        prepaidRadio = findViewById(R.id.radioPre);
        postpaidRadio = findViewById(R.id.radioPost);
        prepaidRadio.setChecked(true);

        // Extras are applied before the radio and text listeners exist, so their check and setText
        // calls neither change mobileType through the listener nor hide the contact name.
        Bundle extras = getIntent().getExtras();
        if (extras != null) populateFromBundle(extras);

        simTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton radioButton = group.findViewById(checkedId);
                // Only a button whose label equals "Prepaid" exactly selects PREPAID; any other
                // label selects POSTPAID.
                if (radioButton.getText().equals("Prepaid")) {
                    mobileType = EnumConstant.MobileType.PREPAID;
                } else
                    mobileType = EnumConstant.MobileType.POSTPAID;
            }
        });

        Button rechargeButton = findViewById(R.id.buttonRechargeMoney);
        rechargeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                presenter.submitRecharge();
            }
        });

        amountInput.addTextChangedListener(new AmountTextWatcher());

        amountInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done key submits just like the recharge button does.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    presenter.submitRecharge();
                }
                // Returning false leaves the event unconsumed, so the platform's default handling
                // of the editor action still runs.
                return false;
            }
        });

        contactListImage.setOnClickListener(new MobileRechargeClickListener(this));

        // Reset here so a pick finished before the watcher existed cannot make it skip the first
        // real edit.
        ignoreTextChange = false;
        mobileInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The number was filled in from a picked contact, so the shown name still applies
                if (ignoreTextChange) {
                    ignoreTextChange = false;
                    return;
                }
                // Any typed change to the number means the shown contact name no longer applies,
                // so the name is hidden and cleared; proceedToVerification then sends an empty
                // receiver name.
                if (contactNameView.getVisibility() == View.VISIBLE) {
                    contactNameView.setVisibility(View.GONE);
                    contactNameView.setText("");
                }
            }
        });

        operatorContainer.setOnClickListener(new OperatorContainerClickListener(this, 1));
        grantButton.setOnClickListener(new ActivityClickListener(this, 0));
        noThanksButton.setOnClickListener(new DismissClickListener(this, 1));

        // Setting a null listener still makes these overlays clickable, so taps on them are
        // consumed and do not reach the form underneath.
        prominentDisclosure.setOnClickListener(null);
        disclosureDialog.setOnClickListener(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is emptied before reloading, so returning to this screen never adds a second
        // copy of the rows.
        transactions.clear();
        presenter.loadTransactions(EnumConstant.TransactionType.MOBILE_RECHARGE);
    }

    /**
     * Also called from onNewIntent. Keys that are missing default to empty strings, which leave
     * the operator and plan as they were.
     */
    public void populateFromBundle(Bundle b) {
        // The number is set before the name, because on a new intent the watcher is already
        // attached and clears the name; setting the name afterwards lets it survive.
        mobileInput.setText(b.getString("mobile_no", ""));
        contactNameView.setText(b.getString("contact_name", ""));
        if (contactNameView.getText().length() > 0)
            contactNameView.setVisibility(View.VISIBLE);
        amountInput.setText(b.getString("amount", ""));
        // Moves the cursor to the end of the prefilled amount, for example after the 4 of "1,250"
        // rather than before the 1.
        amountInput.setSelection(amountInput.getText().length());
        mobileOperatorCode = b.getString("mobile_operator", "");
        tariffPlan = b.getString("mobile_tarrif_plan", "");
        // The plan must be the exact name of a MobileType constant, because valueOf throws on any
        // other text. The radio check then mirrors the chosen value on screen.
        if (!Strings.isNullOrEmpty(tariffPlan)) {
            mobileType = EnumConstant.MobileType.valueOf(tariffPlan);
            if (mobileType == EnumConstant.MobileType.PREPAID) {
                simTypeGroup.check(prepaidRadio.getId());
            } else {
                simTypeGroup.check(postpaidRadio.getId());
            }
        }

        // The operator code must likewise be a MobileOperator constant name. Its display name is
        // stored as selectedOperatorName, so validateInput and proceedToVerification treat it like
        // a choice made in the dialog.
        if (!Strings.isNullOrEmpty(mobileOperatorCode)) {
            selectedOperator = EnumConstant.MobileOperator.valueOf(mobileOperatorCode);
            selectedOperatorName = selectedOperator.getName();
            operatorView.setText(selectedOperator.getName());
            setOperatorImage(selectedOperator.getName(), operatorImage);
        }

    }

    /**
     * Maps an operator display name to its drawable by name at runtime and shows it, making the
     * image view visible first if it was hidden.
     */
    public final void setOperatorImage(String operatorName, ImageView operatorImageView) {

        // Stays 0 when the name matches none of the five cases.
        int operatorId = 0;
        switch (operatorName) {
            case "Grameenphone":
                operatorId = getResources().getIdentifier("ic_grameenphone", "drawable", getPackageName());
                break;
            case "Banglalink":
                operatorId = getResources().getIdentifier("ic_banglalink", "drawable", getPackageName());
                break;
            case "Airtel":
                operatorId = getResources().getIdentifier("ic_airtel", "drawable", getPackageName());
                break;
            case "Robi":
                operatorId = getResources().getIdentifier("ic_robi", "drawable", getPackageName());
                break;
            case "TeleTalk":
                operatorId = getResources().getIdentifier("ic_teletalk", "drawable", getPackageName());
                break;
        }

        boolean visibility = operatorImageView.getVisibility() == View.VISIBLE ? true : false;

        if (!visibility) {
            operatorImageView.setVisibility(View.VISIBLE);
        }

        operatorImageView.setImageResource(operatorId);
    }

    /**
     * With the permission held, the contact picker opens under request code 1; otherwise the
     * permission is requested with code 1, and onRequestPermissionsResult calls this method again
     * once it is granted.
     */
    public void pickContact() {
        if (PermissionUtils.hasPermissions(context, permissions)) {
            Intent cIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(cIntent, 1);
        } else {
            ActivityCompat.requestPermissions((Activity) context, permissions, 1);
        }
    }

    @Override
    public void showDisclosure() {
        prominentDisclosure.setVisibility(View.VISIBLE);
    }

    @Override
    @SuppressLint("StringFormatMatches")
    public boolean validateInput() {
        // Checks run in a fixed order: empty number, invalid number, no operator, empty amount,
        // amount below 1. The first failure shows its snackbar and returns false, so only one
        // message appears at a time.
        View parentLayout = findViewById(R.id.layoutRecharge);
        boolean isValid;
        String message;

        String mobNumber = mobileInput.getText().toString();
        if (Strings.isNullOrEmpty(mobNumber)) {
            message = getResources().getString(R.string.mobile_field_required);
            SnackbarHelper.showSnackBar(this, parentLayout, message, 1);
            return false;
        }
        if (!IdValidator.isValidPhoneNumber(mobNumber)) {
            message = getResources().getString(R.string.invalid_mobile_no);
            SnackbarHelper.showSnackBar(this, parentLayout, message, 1);
            return false;

        }

        // An operator counts as chosen only once onOperatorSelected or the launch extras have set
        // its name.
        if (Strings.isNullOrEmpty(selectedOperatorName)) {
            message = getResources().getString(R.string.please_select_operator);
            SnackbarHelper.showSnackBar(this, parentLayout, message, 1);
            return false;

        }

        double amount = 0;
        // Grouping commas are stripped before parsing, so "1,250" parses as 1250.0, while "0.5"
        // parses but is rejected further down for being below 1.
        String amountStringWithoutComma = amountInput.getText().toString().replace(",", "");
        if (Strings.isNullOrEmpty(amountStringWithoutComma)) {
            message = getResources().getString(R.string.amount_field_required);
            SnackbarHelper.showSnackBar(this, parentLayout, message, 1);
            return false;
        } else {
            amount = Double.parseDouble(amountStringWithoutComma);

            TxnLimits.getInstance(context).getMinAmount(EnumConstant.TransactionType.MOBILE_RECHARGE);
            TxnLimits.getInstance(context).getMaxAmount(EnumConstant.TransactionType.MOBILE_RECHARGE);

            String amountDisplayJustEntered = amountInput.getText().toString().replace(",", "");
            isValid = (!Strings.isNullOrEmpty(amountDisplayJustEntered));
            if (!isValid) {
                message = getResources().getString(R.string.amount_field_required);
                SnackbarHelper.showSnackBar(this, parentLayout, message, 1);
                return false;

            } else if (amount < 1)
            {
                message = getResources().getString(R.string.enter_amount_greater_than_zero);
                SnackbarHelper.showSnackBar(this, parentLayout, message, 1);
                return false;

            }

        }
        return true;
    }

    @Override
    public void onActivityResult(int reqCode, int resultCode, Intent data) {
        super.onActivityResult(reqCode, resultCode, data);

        // Request code 1 is the contacts picker that pickContact starts. Code 2 delivers a result
        // whose extras carry a name and a phone number.
        switch (reqCode) {
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    Set<String> selectedNumbers = ContactHelper.getContactNumbers(context, data);
                    // With two or more numbers the user picks one in a popup. The flag is raised
                    // first, so the popup filling the field does not hide the contact name set
                    // just below.
                    if (selectedNumbers.size() >= 2) {
                        ignoreTextChange = true;
                        ContactHelper.showContactsPopup(context, selectedNumbers, mobileInput);
                    } else {
                        // A single number is written straight into the field, with the cursor
                        // placed at its end; an empty set leaves the field unchanged.
                        for (String number : selectedNumbers) {
                            mobileInput.setText(number);
                            mobileInput.setSelection(mobileInput.getText().length());
                        }
                    }
                    // The name is looked up from the first number the set yields, and is shown
                    // after the field has been filled, so the watcher's clearing has already run.
                    String number = "";
                    Iterator<String> it = selectedNumbers.iterator();
                    if (it.hasNext()) number = it.next();
                    if (number.length() > 0) {
                        String contactName = ContactHelper.getContactName(context, number);
                        contactNameView.setVisibility(View.VISIBLE);
                        contactNameView.setText(contactName);
                    }
                }
                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    String name = data.getExtras().getString("name");
                    String number = data.getExtras().getString("phone_number");
                    // Only a leading "88" is removed, so "8801712345678" becomes "01712345678",
                    // while a number without that prefix is kept as it is.
                    String formattedNumber = number.replaceAll("^88", "");

                    mobileInput.setText(formattedNumber);

                    Log.i("Contact Name", name);
                }
                break;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Extras from a relaunch refill the form the same way the launch extras did in onCreate.
        Bundle extras = intent.getExtras();
        if (extras != null)
            populateFromBundle(extras);
        super.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Both request codes get the same handling: on success the contact picker opens, and on
        // denial a snackbar explains that contacts cannot be read.
        switch (requestCode) {
            case 1:
                if (PermissionUtils.allGranted(grantResults)) {
                    pickContact();
                } else {
                    SnackbarHelper.showSnackBar(this, findViewById(R.id.layoutRecharge), getResources().getString(R.string.contact_permission_denied), 1);
                }
                break;

            case 2:
                if (PermissionUtils.allGranted(grantResults)) {
                    pickContact();
                } else {
                    SnackbarHelper.showSnackBar(this, findViewById(R.id.layoutRecharge), getResources().getString(R.string.contact_permission_denied), 1);
                }
                break;
        }
    }

    @Override
    public void onOperatorSelected(int position) {
        // The position is used as an index into operators, so the dialog's rows must appear in the
        // same order as this list.
        RechargeOption rechargeOption = operators.get(position);
        selectedOperatorName = rechargeOption.title;
        operatorView.setText(selectedOperatorName);
        setOperatorImage(rechargeOption.title, operatorImage);

    }

    @Override
    public void proceedToVerification() {
        // Without a connection, only a no-internet dialog is shown and nothing is sent on.
        if (!NetworkChecker.isConnected(context)) {
            DialogHelper.showNoInternetDialog(MobileRechargeActivity.this);
            return;
        }
        Intent verificationIntent = new Intent(this, RechargeVerificationActivity.class);
        MobileRechargeDto mobileRechargeDto = new MobileRechargeDto();
        mobileRechargeDto.setReceiverMobile(mobileInput.getText().toString());
        // The operator enum is found again from its display name, which is why the titles in
        // operators must match the enum's names.
        mobileRechargeDto.setMobileOperator((EnumConstant.MobileOperator.getOperator(selectedOperatorName)));
        mobileRechargeDto.setMobileType(mobileType);
        // Commas are stripped again here, so "1,250.50" becomes BigDecimal 1250.50. This relies on
        // validateInput having already rejected empty input.
        mobileRechargeDto.setAmount(new BigDecimal(amountInput.getText().toString().replace(",", "")));
        mobileRechargeDto.setRequestId(com.google.gson.internal.b_2.g(this));
        mobileRechargeDto.setReceiverName(contactNameView.getText().toString());

        verificationIntent.putExtra("payment_object", mobileRechargeDto);

        // The receiver name inside the DTO is sent even when it is empty, but the separate
        // contact_name extra is added only while a name is visible.
        if (contactNameView.getVisibility() == View.VISIBLE)
            verificationIntent.putExtra("contact_name", contactNameView.getText());

        startActivity(verificationIntent);
    }
}
