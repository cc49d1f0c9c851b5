/*
 * Form fragment for adding a SureCash wallet: it inflates the wallet number and PIN fields, wires
 * the continue button, checks both fields when asked, and reports results as toasts.
 * AddSureCashPresenter calls validateInputs before any request, and on success the fragment leaves
 * the form by running the host activity's back handling.
 */
package com.talbetro.valvovo.activities.profile.addSureCash;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.base.BaseFragment;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.api.SuccessModel;

import java.util.regex.Pattern;

import ui.listeners.ContinueClickListener;

public class AddSureCashFragment
    extends BaseFragment
    implements AddSureCashContract.View
{

    public static final int DEFAULT_CODE = 0;
    public EditText pinInput;
    public EditText walletNumberInput;


    @Override
    public MvpPresenter createPresenter()
    {
        // Gets the shared API caller for this context; requireContext throws if the fragment is
        // not attached.
        return new AddSureCashPresenter( NoboPayApiCallerProvider.get( requireContext() ) );
    }


    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState )
    {

        View view = inflater.inflate( R.layout.fragment_add_surecash, container, false );

        pinInput = view.findViewById( R.id.et_pin );

        walletNumberInput = view.findViewById( R.id.et_wallet_number );
        view.findViewById( R.id.btn_continue ).setOnClickListener( new ContinueClickListener( this, 0 ) );
        return view;
    }

    @Override
    public boolean validateInputs()
    {
        // Both checks always run instead of stopping at the first failure, so every bad field
        // shows its own error at once.
        boolean validated = true;

        // Trimmed before matching, so " 01712345678 " passes, while "01212345678" fails because
        // its third digit is 2.
        String accountNumber = walletNumberInput.getText().toString().trim();
        // 11-digit mobile wallet number starting with 013-019
        if ( !Pattern.compile( "^01[3-9]\\d{8}$" ).matcher( accountNumber ).matches() )
        {
            walletNumberInput.setError( requireContext().getString( R.string.invalid_account_no ) );
            validated = false;
        }

        String pin = pinInput.getText().toString().trim();
        // Exactly four characters after trimming are required, so "123" and "12345" both get the
        // error.
        if ( pin.length() != 4 )
        {
            pinInput.setError( requireContext().getString( R.string.minimum_PIN ) );
            validated = false;
        }

        return validated;
    }


    @Override
    public void showSuccess( SuccessModel result )
    {
        Toast.makeText( requireContext(), getResources().getString( R.string.wallet_add_successful ), Toast.LENGTH_LONG ).show();
        // Leaves the form once the wallet is attached by running the activity's back handling.
        getActivity().onBackPressed();
    }


    @Override
    public void onComplete()
    {

    }


    @Override
    public void onAttach( Activity activity )
    {
        super.onAttach( activity );
    }



    @Override
    public void showError( ErrorModel models )
    {
        // Long toast with the message carried by the ErrorModel.
        Toast.makeText( requireContext(), models.getMessage(), Toast.LENGTH_LONG ).show();
    }
}
