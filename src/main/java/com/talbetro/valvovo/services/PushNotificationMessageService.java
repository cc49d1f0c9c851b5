/*
 * Receives Firebase data messages and turns them into notifications for the logged-in wallet. The
 * data map is serialised with Jackson and reparsed as a JSONObject, then copied into a
 * NotificationDto, with any nested eventOrigin JSON parsed into an EventDataDto. Transaction
 * events that carry an origin show an RTP or transaction notification and signal LiveEventBus 7, 8
 * and 6. All other messages show a generic message notification that opens the main or login
 * screen, then signal 6. Every message that passes the wallet check also raises the session's
 * unread count by one.
 */
package com.talbetro.valvovo.services;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.android.gms.internal.firebase_ml.LiveEventBus;
import com.google.common.base.Strings;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.helper.JsonUtils;
import com.talbetro.valvovo.helper.NotificationHelper;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.EventType;
import com.talbetro.valvovo.nobopayDataModel.constant.EnumConstant.TransactionType;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.EventDataDto;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.NotificationDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import app.prefs.UserSession;

import logging.AppLogger;

import java.util.ArrayList;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class PushNotificationMessageService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        try {
            Log.d("INSIDE_TEST1", String.valueOf(UserSession.getInstance(getApplicationContext()).jwtToken.length()));
            Context context = getApplicationContext();
            // Converting through Jackson to a string and back lets the rest of the code work with
            // org.json accessors.
            String json = JsonUtils.mapper.writeValueAsString(message.getData());
            handleEventNotification(context, new JSONObject(json));
        } catch (Exception e) {
            // Any failure, including missing fields or bad eventOrigin JSON, ends up here; the
            // message is dropped after logging.
            e.printStackTrace();
            AppLogger.getInstance().logError(e.toString());
        }
    }

    public void handleEventNotification(Context context, JSONObject notificationDataJson)
            throws JSONException, JsonProcessingException {
        String title;
        String body;
        EventDataDto rootEvent = null;
        String eventType;

        Log.d("NotificationEvent", notificationDataJson.toString());

        String mobileNo = "";
        String eventOrigin = "";

        UserSession session = UserSession.getInstance(context);

        if (notificationDataJson.has("mobileNo")) {
            mobileNo = notificationDataJson.getString("mobileNo");
        }

        // Only notifications addressed to the current wallet are shown
        if (!session.userWallet.equals(mobileNo)) {
            return;
        }

        NotificationDto notificationDto = new NotificationDto();
        // getString throws JSONException when title or body is absent, which aborts handling via
        // the caller's catch.
        notificationDto.setTitle(notificationDataJson.getString("title"));
        notificationDto.setBody(notificationDataJson.getString("body"));

        if (notificationDataJson.has("eventOrigin")) {
            eventOrigin = notificationDataJson.getString("eventOrigin");
            ObjectMapper objectMapper = JsonUtils.mapper;
            // eventOrigin is itself a JSON string inside the payload, so it needs a second parse.
            // A parse failure throws JsonProcessingException to the caller.
            EventDataDto eventDataDto = objectMapper.readValue(eventOrigin, EventDataDto.class);
            notificationDto.setRootEvent(eventDataDto);
        }

        if (mobileNo.length() > 0) {
            notificationDto.setMobileNo(mobileNo);
        }

        if (notificationDataJson.has("eventType")) {
            eventType = notificationDataJson.getString("eventType");
            notificationDto.setEventType(eventType);
        }

        rootEvent = notificationDto.getRootEvent();
        title = notificationDto.getTitle();
        body = notificationDto.getBody();

        Log.d("NotificationEvent", notificationDto.toString());

        // The transaction branch needs both a TRANSACTION eventType and a parsed rootEvent. A
        // transaction message without eventOrigin therefore takes the generic message branch.
        if (notificationDto
                .getEventType() != null && notificationDto.getEventType().equals(EnumConstant.EventType.TRANSACTION.toString())
                && rootEvent != null) {
            try {
                // Errors while building either notification are caught below, so the LiveEventBus
                // signals still fire.
                if (rootEvent.getTxnType().toString().equals(EnumConstant.TransactionType.PROCESS_RTP.toString())) {
                    NotificationHelper.showRtpNotification(context, title, body, rootEvent);
                } else {
                    NotificationHelper
                            .showTransactionNotification(context, title, body, getTransactionDetails(rootEvent));
                }
            } catch (Exception e) {
                Log.d("PushNotificationMessage", "handleNotificationData: ", e);
            }
            // Transaction messages signal 7 and 8 in addition to the 6 that both branches send.
            LiveEventBus.signal(7, 8);
            LiveEventBus.signal(6);
        } else {
            if (title != null) {

                String channel = "NOBOPAY_MESSAGE_CHANNEL";

                String titleNotification = "Message Notifications";

                // The notification id is fixed at 132 for every message, while the request id is a
                // random value from 0 to 9999.
                int notificationId = 132;
                String groupId = "NOBOPAY_MESSAGE_GROUP";

                int notificationRequestId = new Random().nextInt(10000);

                Intent intent = new Intent(context, CustomerMainActivity.class);
                // An empty JWT means there is no session to open, so the tap goes to login instead
                // of the main screen.
                if (UserSession.getInstance(context).jwtToken.length() == 0) {
                    intent = new Intent(context, LoginActivity.class);
                }
                // The extras ask the opened screen for the message section and carry the random
                // request id.
                intent.putExtra("selected_fragment", "message");
                intent.putExtra("notification_id", notificationRequestId);
                ArrayList<Intent> intentArrayList = new ArrayList<>();
                intentArrayList.add(intent);

                PendingIntent pendingIntent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    pendingIntent = createPendingIntentWithFlags(context, intentArrayList, PendingIntent.FLAG_IMMUTABLE);
                } else {
                    pendingIntent = createPendingIntentWithFlags(context, intentArrayList, PendingIntent.FLAG_IMMUTABLE);
                }

                NotificationHelper
                        .showNotification(context, channel, titleNotification, notificationId, groupId, notificationRequestId,
                                title, body, pendingIntent);
            }
            LiveEventBus.signal(6);
        }
        // Update the message count
        UserSession.getInstance(context).setUnreadCount(UserSession.getInstance(context).unreadCount + 1);
    }

    /**
     * Prefers txnId and falls back to completeTxnNo when txnId is null or empty. If an exception
     * occurs, for example when rStatus is null, it returns null.
     */
    private TransactionDetailsModel getTransactionDetails(EventDataDto rStatus) {
        TransactionDetailsModel details = null;
        try {
            TransactionDetailsModel model = new TransactionDetailsModel();

            model.setTxnID(!Strings.isNullOrEmpty(rStatus.getTxnId()) ? rStatus.getTxnId() : rStatus.getCompleteTxnNo());
            // Only the id is filled in, so the model is marked to load the remaining details
            // itself.
            model.setShouldLoadDetails(true);
            details = model;

        } catch (Exception ex) {
            android.util.Log.e("PushNotificationMessage", "getTransactionDetails: ", ex);
        }

        return details;
    }

    private PendingIntent createPendingIntentWithFlags(Context context, ArrayList<Intent> intentArrayList, int flag) {
        // This request code is drawn separately from the notification's request id; both range
        // from 0 to 9999.
        int requestCode = new Random().nextInt(10000);
        // Callers here always pass one intent, so this guards only against reuse with an empty
        // list.
        if (intentArrayList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot getPendingIntent");
        }
        Intent[] intents = intentArrayList.toArray(new Intent[intentArrayList.size()]);
        // Copies the first intent so the caller's object is not changed. NEW_TASK is needed to
        // start an activity from a service context, and CLEAR_TASK replaces any existing task.
        intents[0] = new Intent(intents[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // FLAG_UPDATE_CURRENT is always combined with the caller's flag; no options bundle is
        // passed.
        return PendingIntent.getActivities(
                context,
                requestCode,
                intents,
                PendingIntent.FLAG_UPDATE_CURRENT | flag,
                null
        );
    }
}
