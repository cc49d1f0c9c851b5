/*
 * Builds explicit Intents that launch the BinimoyMobileSDK activity for registration, device
 * registration, PIN reset and money transfer. Each factory starts from createSdkIntent, which adds
 * the shared extras: request source, request type, colours, SWIFT code and a new communicator. The
 * factory then adds the user's VID, the session wallet as mobile number and an optional "lat,long"
 * location string. createSdkIntent also stores the configured URL in the static baseUrl field,
 * which getMiscInfoUrls reads. That means getMiscInfoUrls depends on at least one intent having
 * been built first.
 */
package com.talbetro.valvovo.services;

import android.content.Context;
import android.content.Intent;

import androidx.camera.view.AmountFormat;

import com.binimoy.clientsdk.BinimoyMobileSDK;
import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.communicators.SampleCommunicator;
import com.talbetro.valvovo.nobopayDataModel.dto.logging.LocationDto;

import analytics.AnalyticsLogger;

import app.prefs.UserSession;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * This service is responsible for initializing binimoy mobile SDK with provided info.
 */
public class IDTPClientSdkService {
    /**
     * Null until createSdkIntent first runs, then overwritten from resources on every call.
     */
    public static String baseUrl;

    /**
     * Device registration differs from createRegistrationIntent only in the request type it sends.
     */
    public static Intent createRegisterDeviceIntent(Context context, String vID, LocationDto location) {
        Intent intent = createSdkIntent(context, IdtpReqType.RegisterDevice.getIdtpReqType());

        intent.putExtra("USER_VID", vID);
        intent.putExtra("USER_MOBILE_NO", UserSession.getInstance(context).userWallet);

        // When location is null the extra is still put with a null value, so the USER_LOCATION key
        // is present but empty.
        String locationString = null;
        if (location != null) {
            // Each coordinate goes through AnalyticsLogger.formatCoordinate and the two are joined
            // with a comma, latitude first.
            locationString = AnalyticsLogger.formatCoordinate(location.getLatitude()) + ","
                    + AnalyticsLogger.formatCoordinate(location.getLongitude());
        }

        intent.putExtra("USER_LOCATION", locationString);

        return intent;
    }

    public static Intent createRegistrationIntent(Context context, String vID, LocationDto location) {
        Intent intent = createSdkIntent(context, IdtpReqType.Registration.getIdtpReqType());

        intent.putExtra("USER_MOBILE_NO", UserSession.getInstance(context).userWallet);
        intent.putExtra("USER_VID", vID);

        String locationString = null;
        if (location != null) {
            locationString = AnalyticsLogger.formatCoordinate(location.getLatitude()) + ","
                    + AnalyticsLogger.formatCoordinate(location.getLongitude());
        }

        intent.putExtra("USER_LOCATION", locationString);

        return intent;
    }


    /**
     * Uses ResetPIN, whose value sent to the SDK is "ChangePIN", not the constant's name.
     */
    public static Intent createResetPinIntent(Context context, String vID, LocationDto location) {
        Intent intent = createSdkIntent(context, IdtpReqType.ResetPIN.getIdtpReqType());

        intent.putExtra("USER_VID", vID);
        intent.putExtra("USER_MOBILE_NO", UserSession.getInstance(context).userWallet);
        String locationString = null;
        if (location != null) {
            locationString = AnalyticsLogger.formatCoordinate(location.getLatitude()) + ","
                    + AnalyticsLogger.formatCoordinate(location.getLongitude());
        }

        intent.putExtra("USER_LOCATION", locationString);

        return intent;
    }

    /**
     * Transactions use SENDER_-prefixed keys for the mobile number and location, unlike the USER_
     * keys in the other flows.
     */
    public static Intent createTransactionIntent(Context context, String senderVID, String receiverVID,
            Double amount, LocationDto location) {
        Intent intent = createSdkIntent(context, IdtpReqType.Transaction.getIdtpReqType());

        intent.putExtra("SENDER_VID", senderVID);
        intent.putExtra("SENDER_MOBILE_NO", UserSession.getInstance(context).userWallet);
        intent.putExtra("RECEIVER_VID", receiverVID);
        // amount is unboxed here, so a null Double throws NullPointerException. The SDK receives
        // the value as a string produced by AmountFormat.
        intent.putExtra("AMOUNT", AmountFormat.format(amount.doubleValue()));

        String locationString = null;
        if (location != null) {
            locationString = AnalyticsLogger.formatCoordinate(location.getLatitude()) + ","
                    + AnalyticsLogger.formatCoordinate(location.getLongitude());
        }

        intent.putExtra("SENDER_LOCATION", locationString);

        return intent;
    }

    /** PIN capture for a payment (merchant QR, MRT refill): the SDK transaction flow. */
    public static Intent createPinIntent(Context context, String senderVID, String receiverVID,
            Double amount, LocationDto location) {
        // Payment PIN capture and send money both produce exactly the same transaction intent.
        return createTransactionIntent(context, senderVID, receiverVID, amount, location);
    }

    public static Intent createSendMoneyIntent(Context context, String senderVID, String receiverVID,
            Double amount, LocationDto location) {
        return createTransactionIntent(context, senderVID, receiverVID, amount, location);
    }

    public static Intent createSdkIntent(Context context, String idtpReqType) {
        // Explicit target, so the intent always opens the SDK activity regardless of other apps.
        Intent intent = new Intent(context, BinimoyMobileSDK.class);

        // Side effect: refreshes the static baseUrl used by getMiscInfoUrls.
        baseUrl = context.getResources().getString(R.string.idtp_pim_url);
        SampleCommunicator sampleCommunicator = new SampleCommunicator();

        intent.putExtra("REQ_SOURCE", context.getResources().getString(R.string.binimoy_req_source));
        intent.putExtra("REQ_TYPE", idtpReqType);
        // Three hex colours in one comma-separated string.
        intent.putExtra("COLOR_CODES", "#FFFFFF,#000000,#C4161C");
        intent.putExtra("FI_SWIFT_CODE", context.getResources().getString(R.string.binimoy_fi_swift_code));
        intent.putExtra("COMMUNICATOR", sampleCommunicator);

        return intent;
    }

    public static List<String> getMiscInfoUrls() {
        String cleanedUrl = baseUrl;
        if (!StringUtils.isEmpty(baseUrl) && !StringUtils.isEmpty("/") && baseUrl.endsWith("/")) {
            cleanedUrl = baseUrl.substring(0, baseUrl.length() - 1);
        }

        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        List<String> data = Arrays.asList(cleanedUrl + "/GetMiscInfo1", cleanedUrl + "/GetMiscInfo2");
        return data;
    }

    /**
     * Each constant carries the string sent as REQ_TYPE, and that string can differ from the
     * constant's name, as ResetPIN does. No factory in this class uses RTP.
     */
    public enum IdtpReqType {
        Registration("Registration"),
        Transaction("Transaction"),
        ResetPIN("ChangePIN"),
        RegisterDevice("RegisterDevice"),
        RTP("RTP");

        private String idtpReqType;

        IdtpReqType(String idtpReqType) {
            this.idtpReqType = idtpReqType;
        }

        public String getIdtpReqType() {
            return idtpReqType;
        }
    }

}
