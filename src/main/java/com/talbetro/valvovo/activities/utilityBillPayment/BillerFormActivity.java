/*
 * Form screen for one biller. It builds an input field view for each UI field description in the
 * BillerResponseDto it receives and appends it to the item container. The presenter reports back
 * through openVerification, which starts the verification screen, or through showError. Both hide
 * the progress bar and enable the next button again, so the form is usable after either outcome.
 * The logo passed in under img_uri is handed on to verification unchanged.
 */
package com.talbetro.valvovo.activities.utilityBillPayment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.hannesdorfmann.mosby3.mvp.MvpPresenter;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerPaymentDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerResponseDto;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerUiDto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import app.mvp.BaseMvpActivity;
import app.idtp.ui.ClickDispatcher;
import app.ui.listeners2.OnNextClickListener;
import billpayment.BillerFieldView;

public class BillerFormActivity extends BaseMvpActivity implements BillerFormContract.View {
    public ProgressBar progressBar;
    public String imageUri;
    /**
     * Received from the data extra; its biller info gives the toolbar title and its UI
     * descriptions give the fields.
     */
    public BillerResponseDto billerResponse;
    public Button nextButton;
    /**
     * One entry per field, in the same order as the biller's UI descriptions and as added to the
     * container.
     */
    public List<BillerFieldView> fieldViews = new ArrayList<>();
    public HashMap<String, String> fieldValues;
    public static final int DEFAULT_CODE = 0;


    @NonNull
    @Override
    public MvpPresenter createPresenter() {
        return new BillerEnquiryPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_biller_form);
        Toolbar toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        progressBar = findViewById(R.id.progressForm);
        toolbar.setNavigationOnClickListener(new ClickDispatcher(this, 2));
        LinearLayout itemContainer = findViewById(R.id.item_container);

        Bundle extras = getIntent().getExtras();

        imageUri = extras.getString("img_uri", null);
        // Both extras are read without null checks, so this screen must be started with a Bundle
        // holding a BillerResponseDto under data.
        billerResponse = (BillerResponseDto) getIntent().getExtras().getSerializable("data");
        ((TextView) findViewById(R.id.tvToolbar)).setText(billerResponse.getBillerInfoDto().getName());


        // The size is read once before the loop; each description is cast to BillerUiDto, wrapped
        // in a BillerFieldView, and its view is appended to the container.
        for (int j = 0, len = billerResponse.getBillerUiDtos().size(); j < len; j++) {
            BillerFieldView fv = new BillerFieldView(getLayoutInflater(), (BillerUiDto) billerResponse.getBillerUiDtos().get(j));
            itemContainer.addView(fv.view);
            fieldViews.add(fv);
        }


        nextButton = findViewById(R.id.btn_next);
        nextButton.setOnClickListener(new OnNextClickListener(this, 1));


    }

    @Override
    public void openVerification(BillerPaymentDto payment, JSONObject dataJson) {
        Intent intent = new Intent(getApplicationContext(), BillVerificationActivity.class);
        intent.putExtra("data", payment);
        intent.putExtra("data_2", dataJson.toString());
        if (imageUri != null) {
            intent.putExtra("img_uri", imageUri);
        }
        // If a verification screen is already in the task, the activities above it are closed, so
        // no second copy is stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Progress is hidden and the button re-enabled after the launch, so returning from
        // verification leaves the form ready for another try.
        progressBar.setVisibility(View.GONE);
        nextButton.setEnabled(true);
    }

    @Override
    public void showError(String msg) {
        nextButton.setEnabled(true);
        progressBar.setVisibility(View.GONE);
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

}
