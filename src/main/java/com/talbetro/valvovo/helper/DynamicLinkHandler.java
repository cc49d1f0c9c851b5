/*
 * Routes a deep link held in pendingUri to a matching screen. handleDeepLink reads the t parameter
 * through parseLinkType, reads a and w through getAmount and getWalletNumber, then starts an
 * activity. pendingUri is cleared only after an activity has started, so a referral or failed link
 * stays pending, and buildReferenceDto can still read its ib parameter.
 */
package com.talbetro.valvovo.helper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import app.prefs.AppInfo;
import com.talbetro.valvovo.activities.payment.MerchantInfoModel;
import com.talbetro.valvovo.activities.payment.MerchantPaymentActivity;
import com.talbetro.valvovo.activities.payment.MerchantPaymentVerificationActivity;
import com.talbetro.valvovo.activities.recharge.MobileRechargeActivity;
import com.talbetro.valvovo.activities.sendmoney.SendMoneyActivity;
import com.talbetro.valvovo.nobopayDataModel.dto.account.ReferenceDto;

public class DynamicLinkHandler {

    /**
     * Null means no link is pending, and every reader then falls back to UNKNOWN, 0, an empty
     * string or null.
     */
    public Uri pendingUri = null;
    public static DynamicLinkHandler instance;

    public enum LinkType {
        UNKNOWN,
        REFERRAL,
        PAYMENT,
        RECHARGE,
        SEND_MONEY
    }

    /**
     * Creates the shared instance on the first call, so pendingUri survives between callers.
     */
    public static DynamicLinkHandler getInstance() {
        if (instance == null) {
            instance = new DynamicLinkHandler();
        }
        return instance;
    }

    /**
     * Returns true only when an activity was started. Each intent carries FLAG_ACTIVITY_NEW_TASK
     * so it can be started from a context that is not an Activity.
     */
    public boolean handleDeepLink(final Context context) {
        boolean isHandled = false;
        LinkType type = parseLinkType();
        switch (type) {
            case REFERRAL:
                break;
            case PAYMENT:
                try {
                    Intent intent;
                    // t=pay with a=0, a missing a, or a missing w opens the entry screen, where
                    // the amount arrives as text such as "0.0". A link such as t=pay&a=150&w=X
                    // goes to verification with a double extra.
                    if (getAmount() == 0 || getWalletNumber().length() == 0) {
                        Log.d("DynamicLinkTag", "Open payment activity");
                        intent = new Intent(context, MerchantPaymentActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("amount",String.valueOf(getAmount()));
                        intent.putExtra("mobile_no",getWalletNumber());
                    } else {
                        Log.d("DynamicLinkTag", "Open payment verification activity");
                        MerchantInfoModel model = new MerchantInfoModel();
                        model.setAccountNumber(getWalletNumber());
                        String name = "";
                        try {
                            name = pendingUri.getQueryParameter("n");
                        } catch (Exception e) {}

                        model.setName(name);
                        intent = new Intent(context, MerchantPaymentVerificationActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("amount", getAmount());
                        intent.putExtra("data", model);
                    }
                    context.startActivity(intent);
                    isHandled = true;

                } catch (Exception e) {
                    Log.d("DynamicLinkTag", e.getMessage());
                }
                break;
            // Unlike PAYMENT, this branch and SEND_MONEY have no try block, so a failing
            // startActivity propagates to the caller and pendingUri stays set.
            case RECHARGE:
                Intent intent = new Intent(context, MobileRechargeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("amount",String.valueOf(getAmount()));
                intent.putExtra("mobile_no",getWalletNumber());
                isHandled = true;
                context.startActivity(intent);
                break;
            case SEND_MONEY:
                intent = new Intent(context, SendMoneyActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("amount",String.valueOf(getAmount()));
                intent.putExtra("mobile_no",getWalletNumber());
                isHandled = true;
                context.startActivity(intent);
                break;
            case UNKNOWN:
                break;
        }

        if (isHandled) {
            pendingUri = null;
        }

        return isHandled;
    }

    /**
     * Recognizes ref, pay, rc and sm. Any other value gives UNKNOWN, and so does a missing t or a
     * null pendingUri, through the caught exception.
     */
    public LinkType parseLinkType() {
        try {
            String type = pendingUri.getQueryParameter("t");
            switch (type) {
                case "ref":
                    return LinkType.REFERRAL;
                case "pay":
                    return LinkType.PAYMENT;
                case "rc":
                    return LinkType.RECHARGE;
                case "sm":
                    return LinkType.SEND_MONEY;
            }
            return LinkType.UNKNOWN;
        } catch (Exception ex) {
            return LinkType.UNKNOWN;
        }
    }

    /**
     * For example a=150.5 gives 150.5; a missing or non-numeric a, or no pending link, gives 0.
     */
    public final double getAmount() {
        try {
            return Double.parseDouble(pendingUri.getQueryParameter("a"));
        } catch (Exception ex) {
            return 0;
        }
    }

    public final String getWalletNumber() {
        try {
            return pendingUri.getQueryParameter("w") != null ? pendingUri.getQueryParameter("w") : "";
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * referrerId is null when ib is absent; the whole method returns null if no link is pending.
     */
    public ReferenceDto buildReferenceDto(Context context) {
        try {
            String referrerId = pendingUri.getQueryParameter("ib");

            ReferenceDto referenceDto = new ReferenceDto();
            referenceDto.setReferrerId(referrerId);
            referenceDto.setUuid(AppInfo.getInstance(context).randomUuid);

            return referenceDto;
        } catch (Exception ex) {
            return null;
        }
    }
}
