/*
 * Builds and shows AlertDialogs for the app's screens. Every method follows the same order:
 * configure a builder, create and show the dialog, then fetch its positive button to turn off
 * all-caps. The button is fetched only after show, because the dialog creates its buttons when it
 * is shown. The message methods render their text as HTML, and the methods differ mainly in what
 * the positive button does after dismissing.
 */
package com.talbetro.valvovo.helper;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Html;
import android.util.Log;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.talbetro.valvovo.R;

public class DialogHelper {
    /**
     * The OK button dismisses the dialog and then calls onBackPressed on the activity, just as a
     * back press would.
     */
    public static void showHtmlAlert(Activity activity,String title, String htmlBody){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(htmlBody));
        builder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
            activity.onBackPressed();
        });
        AlertDialog alert = builder.create();
        alert.show();
        Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setAllCaps(false);
    }

    /**
     * The positive button, titled with positiveActionTitle, dismisses the dialog and starts intent
     * from activity. There is no negative button, so closing the dialog another way starts
     * nothing.
     */
    public static void showAlertWithAction(Activity activity,String title, String htmlBody, Intent intent,String positiveActionTitle){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
        builder.setTitle(title);
        builder.setMessage(Html.fromHtml(htmlBody));

        DialogInterface.OnClickListener positiveButtonListener = (dialog, which) -> {
            dialog.dismiss();
            activity.startActivity(intent);
        };
        builder.setPositiveButton(positiveActionTitle, positiveButtonListener);
        AlertDialog alert = builder.create();
        alert.show();
        Button b = alert.getButton(AlertDialog.BUTTON_POSITIVE);
        b.setAllCaps(false);
    }

    /**
     * Uses the no_internet_dialog layout as its content and the default dialog theme, unlike the
     * other methods; OK only dismisses.
     */
    public static void showNoInternetDialog(Context context) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        dialogBuilder.setView(R.layout.no_internet_dialog);
        dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });

        AlertDialog alert = dialogBuilder.create();
        alert.show();
        Button b = alert.getButton(DialogInterface.BUTTON_POSITIVE);
        b.setAllCaps(false);
    }

    /**
     * A null context is only logged and no dialog is shown; subtitle is parsed as HTML.
     */
    public static void showSimpleAlertDialog(Context context, String title, String subtitle){

        if (context != null) {

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
            dialogBuilder.setTitle(title);
            dialogBuilder.setMessage(Html.fromHtml(subtitle));

            dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> {
                dialog.dismiss();
            });

            AlertDialog alert = dialogBuilder.create();
            alert.show();
            Button button = alert.getButton(DialogInterface.BUTTON_POSITIVE);
            button.setAllCaps(false);

        } else {
            Log.d(AppSignatureHelper.TAG,"showSimpleAlertDialog: context is null");
        }
    }

}
