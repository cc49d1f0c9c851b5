/*
 * Handles clicks for two screens, chosen by kind. A kind of 0 starts the QR scanner camera; any
 * other value validates a biller form and submits an enquiry. For the form, each field view is
 * checked in turn, and passing values go into a fresh fieldValues map keyed by enquiry key. Only
 * when every field passes does it build a BillerEnquireDto, disable the next button, call the
 * presenter and show the progress bar.
 */
package app.ui.listeners2;

import android.view.View;

import com.talbetro.valvovo.NoboPayApplication;
import com.talbetro.valvovo.activities.qrScanner.QRScannerV2Activity;
import com.talbetro.valvovo.activities.utilityBillPayment.BillerFormActivity;
import com.talbetro.valvovo.activities.utilityBillPayment.BillerFormContract;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.dto.biller.BillerEnquireDto;

import app.mvp.BaseMvpActivity;
import app.prefs.DateFormats;
import app.prefs.TxnLimits;
import billpayment.BillerFieldView;

import java.util.HashMap;

public final class OnNextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * target must match kind: a QRScannerV2Activity for 0 and a BillerFormActivity for anything
     * else, or the cast in onClick throws ClassCastException.
     */
    public OnNextClickListener(BaseMvpActivity activity, int code) {
        this.kind = code;
        target = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((QRScannerV2Activity) target).startCamera();
                break;
            default:
                BillerFormActivity activity = ((BillerFormActivity) target);
                boolean valid = true;
                // Rebuilt on every click so that values from an earlier attempt are not sent with
                // this enquiry.
                activity.fieldValues  = new HashMap<>();
                double txn_amount;
                for (BillerFieldView fieldView : activity.fieldViews) {
                    boolean validThis = true;
                    // A null mandatory flag counts as mandatory; optional fields skip every check
                    // and go straight to storage.
                    if (fieldView.biller.getMandatory() == null || fieldView.biller.getMandatory()) {
                        if(fieldView.inputLayout.getEditText().getText().toString().trim().isEmpty()) {
                            validThis = false;
                            fieldView.inputLayout.setError("Enter valid data");
                        }
                        else if(fieldView.biller.getName().equalsIgnoreCase("amount")) {
                            try {
                                txn_amount = Double.parseDouble(fieldView.inputLayout.getEditText().getText().toString().trim());
                            } catch (NumberFormatException e) {
                                // NaN marks unparsable text, so the check below reports it with
                                // the same message as a blank field.
                                txn_amount = Double.NaN;
                            }
                            Double minAmount = TxnLimits.getInstance(NoboPayApplication.instance)
                                    .getMinAmount(EnumConstant.TransactionType.BILL_PAYMENT);
                            Double maxAmount = TxnLimits.getInstance(NoboPayApplication.instance)
                                    .getMaxAmount(EnumConstant.TransactionType.BILL_PAYMENT);

                            if (Double.isNaN(txn_amount)) {
                                fieldView.inputLayout.setError("Enter valid data");
                                validThis = false;
                            } else if (txn_amount < minAmount && minAmount > 0) {
                                fieldView.inputLayout.setError("Minimum amount is " +DateFormats.amountFormat.format(minAmount) + "TK");
                                validThis = false;
                            } else if (txn_amount > maxAmount && maxAmount > 0) {
                                fieldView.inputLayout.setError("Maximum amount is " +DateFormats.amountFormat.format(maxAmount) + "TK");
                                validThis = false;
                            }
                        }
                    }
                    if(validThis) {
                        try {
                            // Stores the raw untrimmed text, although validation used the trimmed
                            // text; any exception from the put is ignored, and the field still
                            // counts as valid.
                            activity.fieldValues.put(fieldView.biller.getEnquiryKey(), fieldView.inputLayout.getEditText().getText().toString());
                        }catch (Exception ignored){}
                    }
                    else {
                        valid = false;
                    }
                }

                // One failing field blocks submission, but the loop never stops early, so every
                // failing field still shows its error.
                if (valid) {
                    BillerEnquireDto billerEnquireDto = new BillerEnquireDto();
                    billerEnquireDto.setBiller(activity.billerResponse.getBillerInfoDto().getCode());
                    billerEnquireDto.setBillerWallet(activity.billerResponse.getBillerInfoDto().getWallet());
                    billerEnquireDto.setBody(activity.fieldValues);
                    // Disabling the button keeps further clicks from sending another enquiry until
                    // something re-enables it.
                    activity.nextButton.setEnabled(false);
                    ((BillerFormContract.Presenter) activity.presenter).enquireBiller(billerEnquireDto);

                    activity.progressBar.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
