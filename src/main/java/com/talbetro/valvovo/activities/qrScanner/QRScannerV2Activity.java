/*
 * Drives the camera scan screen and routes each decoded QR code to the next screen. handleResult
 * picks a parser for the scanned text. A consumer code opens send-money, a data object is resolved
 * by id through the presenter, and a generated code is parsed and handled in onQrCodeParsed. With
 * IDTP scanning enabled, merchant and invoice codes open the IDTP payment screen directly.
 * Otherwise they trigger an image-info lookup: invoices then go straight to payment, while
 * merchant codes show a preview where the user types an amount. proceedToPayment either returns a
 * result to the calling activity or starts the verification or IDTP screen.
 */
package com.talbetro.valvovo.activities.qrScanner;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.internal.vision.QrParserSelector;
import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Strings;
import com.google.zxing.Result;
import com.makeramen.roundedimageview.RoundedImageView;
import com.talbetro.drarilio.helper.QRException;
import com.talbetro.drarilio.listener.DRARILIOListener;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.payment.IDTPPaymentActivity;
import com.talbetro.valvovo.activities.payment.MerchantInfoModel;
import com.talbetro.valvovo.activities.payment.MerchantPaymentVerificationActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.api.ErrorModel;
import com.talbetro.valvovo.api.NoboPayApiCallerProvider;
import com.talbetro.valvovo.helper.SnackbarHelper;
import com.talbetro.valvovo.helper.view.AmountTextWatcher;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.common.ImageInfoDto;
import com.talbetro.valvovo.qr_code.NoboPayQRCode;
import com.talbetro.valvovo.services.ShakeService;

import app.click.DebouncedClickListener;
import formatting.AmountFormatter;
import app.mvp.BaseMvpActivity;
import app.prefs.DateFormats;
import app.prefs.UserSession;
import app.dump.DataReport;
import app.dump.NodeTable;
import app.drarilio.QrParserBase;

import java.math.BigDecimal;
import java.util.HashMap;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class QRScannerV2Activity extends BaseMvpActivity<QRScannerContract.View,QRScannerContract.Presenter> implements QRScannerContract.View, ZXingScannerView.ResultHandler {

    public ProgressBar loaderBar;
    public ZXingScannerView scannerView;
    public ConstraintLayout merchantLayout;
    public TextView merchantNameView;
    public TextView merchantWalletView;
    public TextView balanceView;
    public EditText amountEdit;
    public Button amountOkButton;
    public TextView cameraPermissionText;
    public View scannerLayout;
    public String shopName;
    public Toolbar toolbar;
    /**
     * Read from the "idtpqrsc" extra. When true, merchant and invoice codes skip the merchant
     * lookup and open the IDTP payment screen directly.
     */
    public Boolean isIdtpScan = false;

    /**
     * Set by showError and cleared when a merchant preview is shown. While it is set,
     * isAmountValid returns false, so no payment is submitted after a failed request.
     */
    public Boolean errorShown = false;

    /**
     * Logo path from the last merchant preview; proceedToPayment copies it into the model when it
     * is not empty.
     */
    public String imagePath;

    /**
     * Last code passed to onQrCodeParsed. The amount button and the keyboard action store the
     * typed amount in it before submitting.
     */
    public NoboPayQRCode qrCode;

    /**
     * Lets onResume restart the camera only after a pause. This avoids a second start on the first
     * resume after onCreate, which has already called startCamera.
     */
    private boolean cameraStoppedOnPause = false;

    @NonNull
    @Override
    public QRScannerContract.Presenter createPresenter() {
        return new QRScannerPresenter(NoboPayApiCallerProvider.get(getApplicationContext()));
    }

    public Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrscanner_v2);

        scannerView = findViewById(R.id.scanner);

        context = QRScannerV2Activity.this;

        // Shake handling stays off for as long as this screen exists; only onDestroy turns it back
        // on.
        ShakeService.shakeEnabled = false;

        toolbar = findViewById(R.id.toolbarWhite);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView toolbarText = toolbar.findViewById(R.id.tvToolbar);
        toolbarText.setText(R.string.scan_qr_code);

        cameraPermissionText = findViewById(R.id.tvCameraPermissionNotGranted);
        scannerLayout = findViewById(R.id.qr_scanner_layout);

        merchantLayout = findViewById(R.id.cl_merchant);
        // Hidden until showMerchantPreview reveals it for a merchant code.
        merchantLayout.setVisibility(View.GONE);

        Bundle getBundle = this.getIntent().getExtras();
        if (getBundle != null) {
            final boolean isProductQrCode = getBundle.getBoolean("is_product_qr");
            // The flag changes only when the extra is present, so isIdtpScan otherwise keeps its
            // false default.
            if(getBundle.containsKey("idtpqrsc")){
                isIdtpScan = getBundle.getBoolean("idtpqrsc",false);
            }
        }

        merchantNameView =(TextView)findViewById(R.id.tvMerchantName);
        merchantWalletView = findViewById(R.id.tvMerchantWallet);
        TextView tvAmount = findViewById(R.id.tvAmount);
        amountEdit = findViewById(R.id.editAmount);
        amountEdit.addTextChangedListener(new AmountTextWatcher());
        balanceView = findViewById(R.id.tvBalance);
        RoundedImageView imageView = findViewById(R.id.img_user);


        amountOkButton = findViewById(R.id.btnAmountOk);
        // Stores the typed amount in the current code and submits it through the presenter.
        // Submission happens only if isAmountValid passes before and after the amount is stored.
        amountOkButton.setOnClickListener(v -> {
            if(isAmountValid()){
                BigDecimal amount =new BigDecimal(amountEdit.getText().toString());
                qrCode.setAmount(amount);
                if(isAmountValid()){
                    presenter.submitPayment(qrCode);
                }
            }
        });
        // Shown only once a merchant preview is on screen.
        amountOkButton.setVisibility(View.GONE);

        amountEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(  isAmountValid()){
                    BigDecimal amount =new BigDecimal(amountEdit.getText().toString());
                    qrCode.setAmount(amount);
                    if(isAmountValid()){
                        presenter.submitPayment(qrCode);
                    }

                }
                // Returning false does not consume the action, so the default editor handling
                // still runs.
                return false;
            }
        });

        TextView tvMessage = findViewById(R.id.tvMsg);

        loaderBar = findViewById(R.id.qrLoaderBar);

        // The balance line is set only when the session holds a balance; otherwise the view keeps
        // its layout text.
        BigDecimal availableBalance = UserSession.getInstance(context).balance;
        if(availableBalance != null){
            DateFormats.amountFormat.format(availableBalance);
            String balance = AmountFormatter.formatAmount(context,availableBalance);
            balanceView.setText(context.getString(R.string.available_balance_input,balance));
        }
        // Without camera permission this leads to a request or a rationale, and the answer arrives
        // in onRequestPermissionsResult.
        startCamera();


    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The camera is released both on pause and on destroy; onResume starts it again after a
        // pause when the permission is granted and the scanner is shown.
        scannerView.stopCamera();
        ShakeService.shakeEnabled = true;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        scannerView.stopCamera();
        // Tells onResume that the camera must be started again.
        cameraStoppedOnPause = true;
        ShakeService.shakeEnabled = false;

    }

    @Override
    public void onResume() {
        super.onResume();
        ShakeService.shakeEnabled = false;
        if (cameraStoppedOnPause) {
            cameraStoppedOnPause = false;
            // The camera restarts only while the scanner is visible and permission is held. It
            // therefore stays off once a preview or the permission message has hidden the scanner.
            if (scannerView.getVisibility() == View.VISIBLE
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                scannerView.setResultHandler(QRScannerV2Activity.this);
                scannerView.startCamera();
            }
        }
        // Hides the soft keyboard on every resume if a view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onQrCodeParsed(NoboPayQRCode qrCode) {
        // Hides the loader shown while a code was fetched by id.
        loaderBar.setVisibility(View.GONE);
        this.qrCode = qrCode;
        switch (qrCode.getQrType()){
            case QR_INVOICE:
            case QR_MERCHANT:{
                if(isIdtpScan){
                    Intent intent = new Intent(this, IDTPPaymentActivity.class);
                    intent.putExtra("qr_txn", true);
                    // For either of these two merchant numbers, the IDTP account is the merchant
                    // name up to the first comma plus a suffix from resources. For example,
                    // "abc,xyz" gives "abc" followed by the suffix. Any other number adds no
                    // idtp_account extra.
                    if (qrCode.getMerchantMobile().equals("01660000000")) {
                        String idtp = qrCode.getMerchantName().split(",")[0];
                        intent.putExtra("idtp_account", idtp.concat(this.getResources().getString(R.string.vid_2)));
                    } else if (qrCode.getMerchantMobile().equals("01670000000")) {
                        String idtp = qrCode.getMerchantName().split(",")[0];
                        intent.putExtra("idtp_account", idtp.concat(this.getResources().getString(R.string.vid_1)));
                    }
                    if(qrCode.getAmount() != null){
                        intent.putExtra("amount", qrCode.getAmount().doubleValue());
                    }
                    // Unlike the presenter's model, this one uses the merchant city as the shop
                    // name.
                    MerchantInfoModel merchantInfoModel = new MerchantInfoModel();
                    merchantInfoModel.setName(qrCode.getMerchantName());
                    merchantInfoModel.setShopName(qrCode.merchantCity);
                    merchantInfoModel.setAccountNumber(qrCode.getMerchantMobile());
                    intent.putExtra("data", merchantInfoModel);
                    startActivity(intent);
                    // Finishing removes the scanner from the back stack, so going back does not
                    // reopen the camera.
                    finish();
                }else{
                    // The answer comes back through showMerchantPreview or showError.
                    presenter.fetchMerchantInfo(qrCode);
                }
                break;
            }
            // Any code type other than merchant or invoice is rejected with the invalid-code
            // snackbar.
            default:{
               showInvalidQrSnackbar();
                break;
            }
        }
    }


    @Override
    public void showMerchantPreview(ImageInfoDto imageInfo,NoboPayQRCode qrCode) {
        // An invoice skips the preview. It takes the shop name as merchant name (the plain name
        // when there is no shop name) and goes straight to payment with the amount the code
        // already carries.
        if(qrCode.getQrType().equals(EnumConstant.QrType.QR_INVOICE)){
            if(imageInfo.getShopName() != null){
                qrCode.setMerchantName(imageInfo.getShopName());
            }else{
                qrCode.setMerchantName(imageInfo.getName());
            }
            presenter.submitPayment(qrCode);

        }else {
            // A merchant code reveals the preview, hides the scanner and waits for an amount.
            // Clearing errorShown lets isAmountValid pass again.
            imagePath = imageInfo.getImagePath();
            errorShown = false;
            merchantLayout.setVisibility(View.VISIBLE);
            merchantNameView.setVisibility(View.VISIBLE);
            if (imageInfo.getShopName() != null) {
                merchantNameView.setText(imageInfo.getShopName());
                shopName = imageInfo.getShopName();
            } else {
                merchantNameView.setText(imageInfo.getName());
                shopName = imageInfo.getName();
            }
            merchantWalletView.setText(qrCode.getMerchantMobile());

            TextView toolbarText = toolbar.findViewById(R.id.tvToolbar);
            toolbarText.setText(R.string.make_payment_v2);

            scannerView.setVisibility(View.GONE);

            amountOkButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(ErrorModel errorModel) {
        loaderBar.setVisibility(View.GONE);
        errorShown = true;
        // Indefinite, so it stays until the user acts. The text may use up to ten lines so long
        // messages are not cut short.
        final Snackbar mySnackbar =Snackbar.make(merchantLayout,errorModel.getMessage(), Snackbar.LENGTH_INDEFINITE);
        TextView tv = mySnackbar.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(10);
        mySnackbar.setBackgroundTint(Color.parseColor("#C4161C"));
        // Retry restarts the scan screen
        mySnackbar.setAction(this.getResources().getString(R.string.retry), v -> recreate());
        mySnackbar.setActionTextColor(Color.WHITE);
        mySnackbar.show();
    }

    /**
     * Starts scanning when camera permission is held. Otherwise it shows a rationale snackbar
     * whose OK button asks for permission, or it asks directly. Both ways use request code 1,
     * which onRequestPermissionsResult handles.
     */
    public void startCamera(){
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            scannerView.setResultHandler(QRScannerV2Activity.this);
            scannerView.startCamera();

        } else {
            // Should we show an explanation?
            if (Build.VERSION.SDK_INT >= 23 && shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {

                // Show an explanation to the user *asynchronously*
                ShowExplanation(scannerLayout.getResources().getText(R.string.permission_camera_rationale));

            } else {
                // No explanation needed, we can request the permission.
                ActivityCompat.requestPermissions(
                        QRScannerV2Activity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            }
        }
    }

    public static final int DEFAULT_INDEX = 0;

    /**
     * Called by the scanner with the decoded text. If no parser matches, or anything throws while
     * parsing, the user sees the invalid-code snackbar. Otherwise the listener callback that parse
     * calls decides where the code goes.
     */
    @Override
    public void handleResult(Result rawResult) {
        try {
            DRARILIOListener listener = new DRARILIOListener() {
                @Override
                public void onMessage(String message) {

                    // The parser reports a message instead of a result; any message is treated as
                    // an invalid code.
                    showInvalidQrSnackbar();
                }

                @Override
                public void onQrParsed(DataReport testModel) {
                    // A consumer code opens send-money with the wallet and name taken from the
                    // parsed report, then closes the scanner.
                    String phone = NoboPayQRCode.parseConsumerWaller(testModel);
                    String name = NoboPayQRCode.parseConsumerName(testModel);
                    Intent intent = new Intent(QRScannerV2Activity.this, SendMoneyActivity.class);
                    intent.putExtra("mobile_no", phone);
                    intent.putExtra("userDisplayName", name);
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onDataObject(String id, HashMap<String, Object> table) {

                    // The loader stays visible while the code is fetched by id. Both
                    // onQrCodeParsed and showError hide it again.
                    loaderBar.setVisibility(View.VISIBLE);
                    presenter.fetchQrCode(id);
                }

                @Override
                public void onQrGenerated(NodeTable nodeTable) {

                    try{
                        // Failures while building the code or routing it are caught here and shown
                        // as an invalid code.
                        onQrCodeParsed(NoboPayQRCode.parse(nodeTable,context));
                    }catch (Exception ex){
                        ex.printStackTrace();
                        showInvalidQrSnackbar();
                    }
                }
            };
            String qrContent =rawResult.getText();
            QrParserBase qrParser = new QrParserSelector().parserFor(qrContent);
            if (qrParser == null) {
                throw new QRException("QR parsing error!");
            }

            // Must be set before parse, because parse reports its result only through this
            // listener.
            qrParser.listener = listener;

            qrParser.parse(qrContent);

        } catch (Exception e) {
            e.printStackTrace();
            showInvalidQrSnackbar();
        }
    }

    private void showInvalidQrSnackbar(){
        // Same red, retryable snackbar as showError, but always with the fixed invalid-code text.
        Snackbar snackbar = Snackbar.make(merchantLayout, context.getResources().getString(R.string.qr_code_not_valid), Snackbar.LENGTH_INDEFINITE);
        TextView tv = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        tv.setMaxLines(10);
        snackbar.setBackgroundTint(Color.parseColor("#C4161C"));
        // Retry restarts the scan screen
        snackbar.setAction(getResources().getString(R.string.retry), v -> recreate());
        snackbar.setActionTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Empty text shows the required-amount message. A value below 1.0 shows the greater-than-zero
     * message, so "0.5" is rejected and "1" accepted. A valid amount still fails without any
     * message while errorShown is set.
     */
    public boolean isAmountValid(){
        boolean isValid = true;
        if (Strings.isNullOrEmpty(amountEdit.getText().toString())) {
            isValid = false;
            SnackbarHelper.showSnackBar(this,findViewById(R.id.qr_scanner_layout)
                    ,getResources().getString(R.string.amount_field_required),1);
        }else if(Double.parseDouble(amountEdit.getText().toString()) < 1.0){
            isValid = false;

            SnackbarHelper.showSnackBar(this,findViewById(R.id.qr_scanner_layout)
                    ,getResources().getString(R.string.enter_amount_greater_than_zero),1);
        }

        return isValid && !errorShown;
    }

    /**
     * Hides the loader, then overrides the logo and shop name with values kept from the merchant
     * preview when they are not empty.
     */
    @Override
    public void proceedToPayment(MerchantInfoModel merchantInfo, NoboPayQRCode qrCode) {
        loaderBar.setVisibility(View.GONE);
        if(!Strings.isNullOrEmpty(imagePath)){
            merchantInfo.setLogoUri(imagePath);
        }
        if(!Strings.isNullOrEmpty(shopName) ){
            merchantInfo.setShopName(shopName);
        }
        // When started for a result, the screen returns instead of navigating. A merchant code
        // returns the model as payment_object; any other type returns the code itself as
        // qr_object.
        if(this.getCallingActivity() != null){
            Intent intent = new Intent();
            if(qrCode.getQrType() == EnumConstant.QrType.QR_MERCHANT) {
                intent.putExtra("payment_object", merchantInfo);
            }else{
                intent.putExtra("qr_object", qrCode);
            }
            this.setResult(RESULT_OK,intent);
            finish();
        }else {
            String merchantOrgCode = qrCode.getMerchantOrgCode();
            boolean isIdtp = false;
            // IDTP is chosen only when the org code is non-empty and not "6666", and the merchant
            // name view's text ends in ".idtp". For example, org code "1234" with "shop.idtp" goes
            // to IDTP, while "6666" always goes to merchant verification.
            if (merchantOrgCode != null && !merchantOrgCode.isEmpty() && !merchantOrgCode.equals("6666")) {
                if (merchantNameView.getText().toString().endsWith(".idtp")) {
                    isIdtp = true;
                }
            }
            Intent nextActivity = new Intent(QRScannerV2Activity.this, isIdtp ?
                    IDTPPaymentActivity.class : MerchantPaymentVerificationActivity.class);
            nextActivity.putExtra("qr_txn", true);
            nextActivity.putExtra("data", merchantInfo);
            // Passes the code's merchant name as the IDTP account whichever screen is chosen.
            nextActivity.putExtra("amount", qrCode.getAmount().doubleValue());
            nextActivity.putExtra("idtp_account", qrCode.getMerchantName());
            startActivity(nextActivity);
            finish();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            // Code 1 is the camera request sent from startCamera and from the rationale snackbar.
            case 1:
            {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    startCamera();

                } else
                {
                    // Once the scanner is hidden, onResume will not restart the camera.
                    cameraPermissionText.setVisibility(View.VISIBLE);
                    scannerView.setVisibility(View.GONE);
                }
                return;
            }
        }
    }

    /**
     * Shows the rationale in an indefinite snackbar. Tapping OK sends the same camera request as
     * startCamera, with code 1.
     */
    private void ShowExplanation(final CharSequence message)
    {
        final Snackbar snack = Snackbar.make(scannerLayout, message, Snackbar.LENGTH_INDEFINITE);

        snack.setAction(snack.getContext().getText(R.string.ok), new DebouncedClickListener()
        {

            @Override
            public void onDebouncedClick(View v)
            {
                ActivityCompat.requestPermissions(QRScannerV2Activity.this,
                        new String[]{Manifest.permission.CAMERA},
                        1);
            }
        });
        snack.show();
    }
}
