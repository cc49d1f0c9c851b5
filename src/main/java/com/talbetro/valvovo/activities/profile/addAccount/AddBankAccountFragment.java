/*
 * Collects a bank account through three linked spinners and three text fields. Once the activity
 * is created, the presenter loads bank names. Each spinner choice triggers the next step: bank to
 * districts, district to branches, branch to selectBranch. The presenter answers through
 * showBankNames, showDistricts, showBranches and setRoutingNumber. The continue button goes to
 * SubmitBankAccountListener with this fragment. A progress dialog opened in onComplete is closed
 * by showError, which shows a snackbar, or by showSuccess, which shows a snackbar and goes back.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.helper.NameInputFilter;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountModel;

import java.util.Collections;
import java.util.List;

import adapters.SpinnerItemAdapter;
import remoteconfig.loader.RemoteConfigProvider;
import app.account.listeners.SubmitBankAccountListener;

public class AddBankAccountFragment extends BaseFragment<AddBankAccountContract.View, AddBankAccountContract.Presenter> implements AddBankAccountContract.View, AdapterView.OnItemSelectedListener {

    public Activity activity;
    public AccountAddListener accountAddListener;

    public Spinner sp_bankName;
    public Spinner sp_branchName;
    public Spinner sp_district;

    public EditText et_routingNumber;
    public EditText et_accountNumber;
    public EditText et_accountName;

    public boolean microTxnEnabled;
    public android.view.View rootLayout;
    public ProgressDialog progressDialog;

    @Override
    public AddBankAccountContract.Presenter createPresenter() {
        // Uses the activity captured in onAttach, so it relies on onAttach having run before the
        // presenter is created.
        return new AddBankAccountPresenter(NoboPayApiCallerProvider.get(activity));
    }

    @Nullable
    @Override
    public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                          @Nullable Bundle savedInstanceState) {

        android.view.View addBankView = inflater.inflate(R.layout.fragment_add_bank_account, container, false);
        rootLayout = addBankView.findViewById(R.id.layAddBank);

        sp_bankName = addBankView.findViewById(R.id.sp_bank_name);
        // All three spinners share this fragment as their listener, and onItemSelected tells them
        // apart by view id.
        sp_bankName.setOnItemSelectedListener(this);
        sp_branchName = addBankView.findViewById(R.id.sp_branch_name);
        sp_branchName.setOnItemSelectedListener(this);
        sp_district = addBankView.findViewById(R.id.sp_district);
        sp_district.setOnItemSelectedListener(this);
        et_routingNumber = addBankView.findViewById(R.id.et_routing_number);
        et_accountNumber = addBankView.findViewById(R.id.et_account_number);
        et_accountName = addBankView.findViewById(R.id.et_account_name);

        // setFilters replaces every filter the field already had, including any length limit
        // declared in the layout.
        et_accountName.setFilters(new InputFilter[] {new NameInputFilter()});

        // The flag is fetched each time the view is created, so a changed remote value takes
        // effect the next time the view is built.
        microTxnEnabled = RemoteConfigProvider.getInstance().getBoolean("micro_txn_verification_enabled");
        Log.e("##x", "isMicroTxnEnabled: " + microTxnEnabled);


        android.view.View continueBtn = addBankView.findViewById(R.id.tv_continue);
        continueBtn.setOnClickListener(new SubmitBankAccountListener(this));

        return addBankView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the spinners already exist when the bank names come
        // back.
        presenter.loadBankNames();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);

        this.activity = activity;
        if (activity instanceof AccountAddListener) {
            accountAddListener = (AccountAddListener) activity;
        }
    }

    @Override
    public void showError(ErrorModel errorResponse) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        SnackbarHelper.showSnackBar(getActivity(), rootLayout, errorResponse.getMessage(), 1);
    }

    @Override
    public void showSuccess(SuccessModel responseDto) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        String message = getResources().getString(R.string.wallet_add_successful);
        SnackbarHelper.showSnackBar(getActivity(), rootLayout, message, 3);
        getActivity().onBackPressed();
    }

    @Override
    public void onComplete() {
        String toastString = getResources().getString(R.string.add_bank);
        progressDialog = ProgressDialog.show(activity, "", toastString);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {

        // Spinners also fire this when a new adapter is set. Position 0 is treated as no choice,
        // so only a real pick moves the cascade forward.
        int parentId = parent.getId();

        // For example, picking the bank at position 2 calls loadDistricts with that item's text,
        // while a freshly filled spinner sitting at position 0 starts no load.
        if (parentId == sp_bankName.getId() && isSpinnerSelected(sp_bankName)) {
            presenter.loadDistricts(sp_bankName.getSelectedItem().toString());
        } else if (parentId == sp_district.getId() && isSpinnerSelected(sp_district)) {
            // Branches depend on both the bank and the district, and both are read as they stand
            // at this moment.
            presenter.loadBranches(sp_bankName.getSelectedItem().toString(), sp_district.getSelectedItem().toString());
        } else if (parentId == sp_branchName.getId() && isSpinnerSelected(sp_branchName)) {
            presenter.selectBranch(sp_branchName.getSelectedItem().toString());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void showBranches(List<String> branches) {
        // Sorts the presenter's list in place, so its order changes for the caller too; an
        // unmodifiable list would throw UnsupportedOperationException here.
        Collections.sort(branches);
        setSpinnerItems(sp_branchName, branches, getResources().getString(R.string.branch_name_en));
    }

    public final boolean isSpinnerSelected(Spinner spinner) {
        // Returns false for position 0 and for -1, which an empty spinner reports, so both count
        // as unselected.
        return spinner.getSelectedItemPosition() > 0;
    }

    public final void setSpinnerItems(Spinner spinner, List<String> items, String message) {
        // Each call installs a new adapter, so the previous items are dropped and the spinner's
        // selection starts over.
        spinner.setAdapter(new SpinnerItemAdapter(requireContext(), R.layout.spinner_item_view, items,
                message));
    }

    @Override
    public void setRoutingNumber(String routingNumber) {
        et_routingNumber.setText(routingNumber);
    }

    @Override
    public void showDistricts(List<String> districts) {
        setSpinnerItems(sp_district, districts, getResources().getString(R.string.district_name));
    }

    @Override
    public void showBankNames(List<String> bankNames) {
        setSpinnerItems(sp_bankName, bankNames, getResources().getString(R.string.bank_name_en));
    }


    /**
     * Callback the host implements for an account that is ready to be added; this class only
     * stores it.
     */
    public interface AccountAddListener {
        void onAccountAdded(BankAccountModel bankAccountModel);
    }
}
