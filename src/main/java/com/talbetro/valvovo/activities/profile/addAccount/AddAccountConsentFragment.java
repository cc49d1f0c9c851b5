/*
 * Shows a bank account's details so the user can confirm them before the account is attached. The
 * agree and disagree buttons are wired to listeners that receive this fragment, and the presenter
 * built from the activity's API caller answers through showError, showSuccess and onComplete.
 * onComplete opens a progress dialog that the other two close. On success the fragment starts
 * AddAccountSuccessActivity and reports to the host through UserConsentListener, which onAttach
 * captures only when the host implements it.
 */
package com.talbetro.valvovo.activities.profile.addAccount;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.nobopayDataModel.dto.account.BankAccountModel;

import app.account.listeners.AttachBankClickListener;
import app.account.listeners.SwitchClickListener;

public class AddAccountConsentFragment extends BaseFragment<AddAccountConsentContract.View, AddAccountConsentContract.Presenter> implements AddAccountConsentContract.View {

  public Activity activity;
  public UserConsentListener consentListener;

  /**
   * Set only by the one-argument constructor; the no-argument constructor leaves it null.
   */
  public BankAccountModel bankAccount;

  public TextView tvBankName;
  public TextView tvAccNum;
  public TextView tvBranchName;
  public TextView tvAccName;
  /**
   * Created by onComplete and shared with showError and showSuccess, which dismiss it only when it
   * exists and is still showing.
   */
  public ProgressDialog progressDialog;
  public static final int DEFAULT_VALUE = 0;

  public AddAccountConsentFragment(BankAccountModel bankAccount) {
    this.bankAccount = bankAccount;
  }

  public AddAccountConsentFragment() {
  }

  @Override
  public AddAccountConsentContract.Presenter createPresenter() {
    return new AddAccountConsentPresenter(NoboPayApiCallerProvider.get(getActivity()));
  }

  @Nullable
  @Override
  public android.view.View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    android.view.View layout = inflater.inflate(R.layout.fragment_add_account_consent, container, false);
    tvAccName = layout.findViewById(R.id.tv_account_name);
    tvAccNum = layout.findViewById(R.id.tv_account_number);
    tvBranchName = layout.findViewById(R.id.tv_branch_name);
    tvBankName = layout.findViewById(R.id.tv_bank_name);

    android.view.View btnAgree = layout.findViewById(R.id.btn_agree);
    btnAgree.setOnClickListener(new AttachBankClickListener(AddAccountConsentFragment.this));
    android.view.View btnDisagree = layout.findViewById(R.id.btn_disagree);
    btnDisagree.setOnClickListener(new SwitchClickListener(AddAccountConsentFragment.this, 0));

    // Fills the confirmation fields from the account given at construction; bankAccount is null
    // when the system recreated the fragment.
    if (bankAccount != null) {
      tvAccNum.setText(bankAccount.getAccountNumber());
      tvAccName.setText(bankAccount.getAccountName());
      tvBranchName.setText(bankAccount.getBranchName());
      tvBankName.setText(bankAccount.getBankName());
    }
    return layout;
  }

  @Override
  public void onAttach(@NonNull Activity activity) {
    super.onAttach(activity);
    this.activity = activity;
    // A host that does not implement the interface leaves consentListener null, and showSuccess
    // calls it without a check, so the host must implement it before a success arrives.
    if (activity instanceof UserConsentListener) {
      consentListener = (UserConsentListener) activity;
    }
  }

  /**
   * Callback the host implements to learn the outcome; in this code it is only ever called with
   * true, from showSuccess.
   */
  public interface UserConsentListener {
    void onConsentResult(boolean isSuccess);
  }

  @Override
  public void showError(ErrorModel errorResponse) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }
    Toast.makeText(activity, errorResponse.getMessage(), Toast.LENGTH_LONG)
        .show();
  }

  @Override
  public void showSuccess(SuccessModel responseDto) {
    if (progressDialog != null && progressDialog.isShowing()) {
      progressDialog.dismiss();
    }

    // startActivity only queues the launch, so the host callback below runs straight after it,
    // while the success screen is still opening.
    Intent intent = new Intent(getActivity(), AddAccountSuccessActivity.class);
    startActivity(intent);
    consentListener.onConsentResult(true);

  }


  @Override
  public void onComplete() {
    String toastString = getResources().getString(R.string.add_bank);
    // Each call overwrites the reference, so only the newest dialog can be dismissed later by
    // showError or showSuccess.
    progressDialog = ProgressDialog.show(activity, "", toastString);
  }

}
