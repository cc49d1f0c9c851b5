/*
 * Collects a receiver number and an amount for a transfer and hands the number to the presenter,
 * which answers through the View callbacks. navigateToVerification opens
 * SendMoneyVerificationActivity with the number, the amount, the receiver ImageInfoDto and any
 * contact name on display. Fields can be prefilled from the launching intent, from a picked
 * contact, or by swiping a recent transaction. Contact access passes a disclosure flag, then the
 * READ_CONTACTS permission, then the picker, and both requests use code 1. Recent send-money
 * transactions are requested on creation and arrive through showRecentTransactions.
 */
package com.talbetro.valvovo.activities.sendmoney;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.TransactionActionHelper;
import app.listeners.AuthCancelOrHideClickListener;
import app.mvp.BaseMvpActivity;
import formatting.AmountFormatter;
import app.otp.ui.OtpScreenClickListener;
import app.prefs.UserSession;
import app.state.ConnectivityUtils;
import app.transaction.mapping.TransactionDetailsMapper;

import com.google.common.base.Strings;
import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.transaction.txnHelper.SwipeController;
import com.talbetro.valvovo.activities.transaction.txnHelper.TransactionListAdapter;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.ContactHelper;
import com.talbetro.valvovo.helper.PermissionUtils;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.helper.view.AmountTextWatcher;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.nobopayDataModel.dto.transaction.TransactionDto;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

/**
 * Send money to a wallet: number typed, picked from contacts or prefilled by a QR scan or a repeated
 * transaction ("mobile_no", "userDisplayName", "amount" extras).
 */
public class SendMoneyActivity extends BaseMvpActivity<SendMoneyContract.View, SendMoneyContract.Presenter>
        implements SendMoneyContract.View {

    public AutoCompleteTextView mobileInput;
    public EditText amountInput;
    public TextView contactNameText;
    public ProgressBar progressBar;
    public RecyclerView recentList;
    public View disclosureLayout;

    /**
     * openContactPicker checks this array before each launch and requests it when it is missing.
     */
    public String[] contactPermissions = {Manifest.permission.READ_CONTACTS};

    @NonNull
    @Override
    public SendMoneyContract.Presenter createPresenter() {
        return new ContactSendMoneyPresenter(this, NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_send_money);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        ((TextView) findViewById(R.id.tvToolbar)).setText(R.string.send_money);

        mobileInput = findViewById(R.id.etUserWallet);
        amountInput = findViewById(R.id.etAmount);
        amountInput.addTextChangedListener(new AmountTextWatcher());
        contactNameText = findViewById(R.id.tv_contact_name);
        progressBar = findViewById(R.id.progressBar);
        recentList = findViewById(R.id.recyclerViewItemList);
        recentList.setLayoutManager(new LinearLayoutManager(this));
        disclosureLayout = findViewById(R.id.cl_prominant_disclosure);
        // A null listener still marks the overlay as clickable, so taps on the disclosure do not
        // fall through to the views behind it.
        disclosureLayout.setOnClickListener(null);

        // When the session holds no balance, the balance line keeps its layout text.
        BigDecimal balance = UserSession.getInstance(this).balance;
        if (balance != null) {
            ((TextView) findViewById(R.id.tvBalance)).setText(getString(R.string.available_balance_input,
                    AmountFormatter.format(this, balance)));
        }

        Bundle b = getIntent().getExtras();
        if (b != null) {
            // Missing extras become empty strings, and the cursor is moved to the end of any
            // prefilled number.
            mobileInput.setText(b.getString("mobile_no", ""));
            mobileInput.setSelection(mobileInput.getText().length());
            amountInput.setText(b.getString("amount", ""));
            String name = b.getString("userDisplayName");
            // The label is shown only for a non-empty name, and its visibility later decides
            // whether the name goes on to verification.
            if (!Strings.isNullOrEmpty(name)) {
                contactNameText.setText(name);
                contactNameText.setVisibility(View.VISIBLE);
            }
        }

        findViewById(R.id.img_contact_list).setOnClickListener(v -> {
            // The disclosure is shown until the user has accepted it once.
            if (ConnectivityUtils.loadFlag()) {
                openContactPicker();
            } else {
                presenter.refresh();
            }
        });
        findViewById(R.id.txt_grant).setOnClickListener(new OtpScreenClickListener(this, 1));
        findViewById(R.id.txt_no_thanks).setOnClickListener(new AuthCancelOrHideClickListener(this, 1));
        // The number is read when Next is tapped, and any validation happens after it reaches the
        // presenter.
        findViewById(R.id.btnNext).setOnClickListener(v -> presenter.submitMobileNumber(getMobileNumber()));

        presenter.getTransactions(EnumConstant.TransactionType.SEND_MONEY);
    }

    public String getMobileNumber() {
        return mobileInput.getText().toString().trim();
    }

    /** Commas are stripped before parsing; unparsable text gives 0. */
    public double getAmount() {
        try {
            // For example, "1,250.50" parses to 1250.5, while an empty field or text such as "."
            // throws and gives 0, which validateInputs rejects.
            return Double.parseDouble(amountInput.getText().toString().replace(",", ""));
        } catch (Exception e) {
            return 0;
        }
    }

    /** Opens the contact picker (request code 1), or asks for READ_CONTACTS first. */
    public void openContactPicker() {
        if (PermissionUtils.hasPermissions(this, contactPermissions)) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
        } else {
            // The result comes back to onRequestPermissionsResult under code 1, and a grant there
            // calls this method again.
            ActivityCompat.requestPermissions(this, contactPermissions, 1);
        }
    }

    private void showError(String message) {
        SnackbarHelper.showSnackBar(this, findViewById(R.id.lay_parent), message, 1);
    }

    @Override
    public boolean validateInputs() {
        // The checks run in this order and stop at the first failure, each showing its own
        // snackbar: empty number, pattern, own wallet, empty amount, then amount below 1.
        String number = getMobileNumber();
        if (Strings.isNullOrEmpty(number)) {
            showError(getString(R.string.wallet_field_required));
            return false;
        }
        // Uses the same 11-digit pattern as the sign-up screen, for example 01712345678.
        if (!Pattern.compile("^01[3-9]\\d{8}$").matcher(number).matches()) {
            showError(getString(R.string.invalid_mobile_no));
            return false;
        }
        if (number.equals(UserSession.getInstance(this).userWallet)) {
            showError(getString(R.string.send_money_not_allowed));
            return false;
        }
        // Commas are removed first, so a field holding only "," counts as empty.
        if (Strings.isNullOrEmpty(amountInput.getText().toString().replace(",", ""))) {
            showError(getString(R.string.amount_field_required));
            return false;
        }
        // An amount from 0.01 to 0.99 gets past the empty check but fails here, as does unparsable
        // text that getAmount turns into 0.
        if (getAmount() < 1) {
            showError(getString(R.string.enter_amount_greater_zero));
            return false;
        }
        return true;
    }

    @Override
    public void showLoading(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // Next stays disabled while loading, so a second submit cannot start during a pending
        // check.
        findViewById(R.id.btnNext).setEnabled(!show);
    }

    @Override
    public void navigateToVerification(ImageInfoDto imageInfoDto) {
        Intent intent = new Intent(this, SendMoneyVerificationActivity.class);
        intent.putExtra("mobile_no", getMobileNumber());
        // The amount is sent as a double, and the verification screen reads it back with
        // getDoubleExtra and a default of 0.
        intent.putExtra("amount", getAmount());
        intent.putExtra("data", imageInfoDto);
        // The name is sent only while the label is visible, which is when it came from the extras
        // or from a picked contact.
        if (contactNameText.getVisibility() == View.VISIBLE) {
            intent.putExtra("userDisplayName", contactNameText.getText().toString());
        }
        startActivity(intent);
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void showRecentTransactions(List<TransactionDto> transactions) {
        TransactionListAdapter adapter = new TransactionListAdapter(TransactionDetailsMapper.toRecords(transactions), transactions, false);
        recentList.setAdapter(adapter);
        // Swiping a recent transfer repeats it: the screen reopens prefilled with that receiver.
        new ItemTouchHelper(new SwipeController(adapter, position ->
                TransactionActionHelper.startTransactionAction(this, adapter, position))).attachToRecyclerView(recentList);
    }

    @Override
    public void showDisclosure() {
        disclosureLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 here is the picker launch from openContactPicker. A cancelled pick leaves the
        // field and the name unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Set<String> numbers = ContactHelper.getContactNumbers(this, data);
            // Two or more numbers open a popup that writes the chosen one into mobileInput, while
            // exactly one is written directly.
            if (numbers.size() >= 2) {
                ContactHelper.showContactsPopup(this, numbers, mobileInput);
            }
            // The loop body runs at most once and takes the first number in the set's iteration
            // order to set the contact name. An empty set skips it entirely.
            for (String number : numbers) {
                if (numbers.size() == 1) {
                    mobileInput.setText(number);
                    mobileInput.setSelection(mobileInput.getText().length());
                }
                contactNameText.setText(ContactHelper.getContactName(this, number));
                contactNameText.setVisibility(View.VISIBLE);
                break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 1 matches the requestPermissions call in openContactPicker. A grant retries the
        // picker, and a denial shows a message without asking again.
        if (requestCode == 1) {
            if (PermissionUtils.allGranted(grantResults)) {
                openContactPicker();
            } else {
                showError(getString(R.string.contact_permission_denied));
            }
        }
    }
}
