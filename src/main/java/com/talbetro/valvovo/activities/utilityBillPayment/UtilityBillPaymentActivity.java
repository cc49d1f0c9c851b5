/*
 * Start screen of utility bill payment. It asks the presenter for the biller list on creation,
 * shows the list in a grid, fetches the details of the biller the user picks and opens the form
 * screen with them. The progress bar doubles as a busy flag: while it is visible, a new selection
 * is ignored, so a second details request cannot start during loading. The selected biller's logo
 * URL is kept in a field between the selection and the form launch.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.SuccessModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerDetailsDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerResponseDto;

import java.util.List;

import app.mvp.BaseMvpActivity;
import com.talbetro.valvovo.activities.recharge.ActivityClickListener;

public class UtilityBillPaymentActivity extends BaseMvpActivity implements UtilityBillPaymentContract.View {
    public GridView billerGrid;
    public ProgressBar progressBar;
    /**
     * Logo URL of the last selected biller; it is set when a details request starts and passed to
     * the form as img_uri.
     */
    public String logoUrl;
    public static final int DEFAULT_CODE = 0;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new UtilityBillPaymentPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_utility_bill_payment);

        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        String title = getResources().getString(R.string.utility_payment);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 1));
        ((TextView) findViewById(R.id.tvToolbar)).setText(title);


        billerGrid = findViewById(R.id.gridViewBiller);
        progressBar = findViewById(R.id.billerProgressBar);
        // Shown before loadBillers so that selections are blocked until the list arrives or an
        // error hides the bar.
        progressBar.setVisibility(View.VISIBLE);
        ((UtilityBillPaymentContract.Presenter) getPresenter()).loadBillers();
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showSuccess(SuccessModel model) {
    }

    @Override
    public void showBillers(List<BillerDetailsDto> billers) {
        progressBar.setVisibility(View.GONE);
        // Each call replaces the grid's adapter with one built from the new list.
        UtilityBillerAdapter adapter = new UtilityBillerAdapter(billers, this);
        billerGrid.setAdapter(adapter);
    }

    @Override
    public void onBillerSelected(BillerDetailsDto dto) {
        // Example: a tap while the list or a previous biller is still loading finds the bar
        // VISIBLE and is dropped; once showBillers, openBillerForm or showError hides it, the next
        // tap goes through.
        if (progressBar.getVisibility() != View.VISIBLE) {
            progressBar.setVisibility(View.VISIBLE);
            logoUrl = dto.getLogoUrl();
            ((UtilityBillPaymentContract.Presenter) getPresenter()).fetchBillerDetails(dto.getBillerCode());

        }
    }


    @Override
    public void openBillerForm(BillerResponseDto response) {
        progressBar.setVisibility(View.GONE);
        Intent intent = new Intent(this, BillerFormActivity.class);
        intent.putExtra("data", response);
        // With no logo URL the img_uri extra is left out, and the form then passes no image on to
        // verification.
        if (logoUrl != null) {
            intent.putExtra("img_uri", logoUrl);
        }
        startActivity(intent);
    }

    @Override
    public void showError(ErrorModel errorModel) {
        Toast.makeText(getApplicationContext(), errorModel.getMessage(), Toast.LENGTH_SHORT).show();
        // Hiding the bar here also allows selection again after a failed load or details request.
        progressBar.setVisibility(View.GONE);
    }
}
