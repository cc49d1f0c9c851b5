/*
 * Posts notifications for incoming payment requests and for transactions. Both entry points build
 * an intent for the target screen, or for the login screen when the session has no token, and
 * place it on a back stack that starts at the main customer screen. The resulting PendingIntent
 * goes to showNotification, which builds the notification, creates the channel on Android O and
 * later, posts a group summary on Android N and later, and then posts the notification under a
 * random id. Both kinds share one channel, one group key and one summary id.
 */
package com.talbetro.valvovo.helper;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.TaskStackBuilder;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.idtp.verifyRtpRequest.VerifyRtpRequestActivity;
import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.activities.mainActivity.CustomerMainActivity;
import com.talbetro.valvovo.activities.transaction.details.TransactionDetailsActivity;
import com.talbetro.valvovo.nobopayDataModel.dto.notification.EventDataDto;
import com.talbetro.valvovo.nobopayDataModel.model.TransactionDetailsModel;

import java.util.Random;

import app.prefs.UserSession;

public class NotificationHelper {

    public static void showRtpNotification(Context context, String title, String message, EventDataDto data) {
        // Without a title nothing is posted.
        if (title == null) return;

        Random random = new Random();
        // The id is in 0..9999; a repeated value replaces the earlier notification with that id
        // and, through FLAG_UPDATE_CURRENT with the same request code, the earlier PendingIntent's
        // extras too.
        int demoPushNotificationId = random.nextInt(10000);

        Intent intent = new Intent(context, VerifyRtpRequestActivity.class);
        // An empty token means no logged-in session, so a tap opens login instead; the same extras
        // are still attached.
        if (UserSession.getInstance(context).jwtToken.length() == 0) {
            intent = new Intent(context, LoginActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("CLASS", "Rtp");
        intent.putExtra("data", data);
        intent.putExtra("title", title);
        intent.putExtra("UserType", UserSession.getInstance(context).userType.name());

        // The main customer screen sits under the target, so pressing back from the target returns
        // there instead of leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(new Intent(context, CustomerMainActivity.class));
        stackBuilder.addNextIntent(intent);

        PendingIntent pendingIntent;
        // Android S and later require an explicit mutability flag on every PendingIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The notification id serves as request code, so each RTP notification keeps its own
            // PendingIntent and extras.
            pendingIntent = stackBuilder.getPendingIntent(demoPushNotificationId,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            pendingIntent = stackBuilder.getPendingIntent(demoPushNotificationId,
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // Channel id, name, summary id 157 and group key match showTransactionNotification, so
        // both kinds stack under one summary.
        showNotification(context, "NOBOPAY_TRANSACTION_NOTIFICATION_CHANNEL", "Transaction Notifications", 157,
                "NOBOPAY_TRANSACTION_NOTIFICATION_GROUP", demoPushNotificationId, title, message, pendingIntent);
    }

    public static void showNotification(Context context,
                                        String channel_id,
                                        String channel_name,
                                        int SUMMARY_ID,
                                        String GROUP_KEY_WORK_EMAIL,
                                        int demoPushNotificationId,
                                        String title,
                                        String message,
                                        PendingIntent pendingIntent){
        // Each notification plays the default notification sound.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channel_id);
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setColor(Color.parseColor("#ba0027"));
        notificationBuilder.setContentTitle(title);
        // 2 equals NotificationCompat.PRIORITY_MAX; before Android O, priority does the job that
        // channel importance does later.
        notificationBuilder.setPriority(2);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentText(message);
        // Auto-cancel removes the notification once the user taps it.
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setGroup(GROUP_KEY_WORK_EMAIL);
        notificationBuilder.setContentIntent(pendingIntent);

        // Creating a channel whose id already exists does not reset its importance or user
        // settings, so this runs on every call; new channels get high importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channel_id,
                    channel_name,
                    NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(channel);
        }

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);

        // The summary shares the group key and always posts under SUMMARY_ID, so repeated calls
        // replace one summary instead of adding more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            NotificationCompat.Builder summaryBuilder = new NotificationCompat.Builder(context, channel_id);
            summaryBuilder.setSmallIcon(R.drawable.ic_notification);
            summaryBuilder.setContentTitle("ValvoVo");
            summaryBuilder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.ic_notification));
            summaryBuilder.setGroupSummary(true);
            summaryBuilder.setColor(Color.parseColor("#ba0027"));
            summaryBuilder.setAutoCancel(true);
            summaryBuilder.setGroup(GROUP_KEY_WORK_EMAIL);

            notificationManagerCompat.notify(SUMMARY_ID, summaryBuilder.build());
        }

        notificationManagerCompat.notify(demoPushNotificationId, notificationBuilder.build());
    }

    public static void showTransactionNotification(Context context, String title, String message, TransactionDetailsModel transactionDetailsModel) {
        // The model must be non-null, since its transaction id is read when posting.
        if (title == null) return;

        Random random = new Random();
        int demoPushNotificationId = random.nextInt(10000);

        Intent intent = new Intent(context, TransactionDetailsActivity.class);
        if (UserSession.getInstance(context).jwtToken.length() == 0) {
            intent = new Intent(context, LoginActivity.class);
        }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("CLASS", "Transaction");
        intent.putExtra("data", transactionDetailsModel);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntent(new Intent(context, CustomerMainActivity.class));
        stackBuilder.addNextIntent(intent);

        // Unlike the payment request case, the request code is a second random number, independent
        // of the notification id.
        Random r = new Random();
        int requestCode = r.nextInt(10000);
        PendingIntent pendingIntent;
        // Both branches pass the same flags, so the PendingIntent is immutable on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pendingIntent = stackBuilder.getPendingIntent(requestCode,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            pendingIntent = stackBuilder.getPendingIntent(requestCode,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        // When the transaction id is null or empty, no content intent is set, so tapping the
        // notification opens no screen.
        showNotification(context, "NOBOPAY_TRANSACTION_NOTIFICATION_CHANNEL", "Transaction Notifications", 157,
                "NOBOPAY_TRANSACTION_NOTIFICATION_GROUP", demoPushNotificationId, title, message,
                com.google.common.base.Strings.isNullOrEmpty(transactionDetailsModel.getTxnID()) ? null : pendingIntent);
    }
}
