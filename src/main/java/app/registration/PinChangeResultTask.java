/*
 * Runs the PIN change request for a PINChangeActivity through its submit listener and hands the
 * outcome back to the activity. The task reads its stored user id, device name, serial number,
 * token and both PINs, plus the activity's requestParam, and passes them to
 * PINChangeActivity.requestPinChange. It splits the reply with parseKeyParts and Base64-joins the
 * first two parts into one key string. That string and the activity's input field text go on a
 * result Intent set with code -1, Activity.RESULT_OK. A caught Exception is logged and reported
 * with showMessage instead, and the code after the handler dismisses the progress dialog and
 * finishes the activity.
 */
package app.registration;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.binimoy.clientsdk.PINChangeActivity;
import decode.StringDecoder;
import app.security.StringDecryptor;

import java.util.List;

public class PinChangeResultTask implements Runnable {
    /**
     * Source of the activity whose requestParam, inputField, progress dialog and result are used;
     * each stage reaches the activity through this listener.
     */
    public final PINChangeActivity.SubmitClickListener listener;
    public final String userId;
    public final String deviceName;
    public final String serialNumber;
    public final String token;
    /**
     * currentPin and newPin go to requestPinChange unchanged; this class never checks their format
     * or length.
     */
    public final String currentPin;
    public final String newPin;

    /**
     * Stores the arguments as given, with no null checks; run reads them later on whatever thread
     * executes it.
     */
    public PinChangeResultTask(PINChangeActivity.SubmitClickListener listener, String userId, String deviceName, String serialNumber, String token, String currentPin, String newPin)
    {
        this.listener = listener;
        this.userId = userId;
        this.deviceName = deviceName;
        this.serialNumber = serialNumber;
        this.token = token;
        this.currentPin = currentPin;
        this.newPin = newPin;
    }

    @Override
    public void run()
    {
        // These locals are declared before the try so the handler can use them to pick the log
        // tag, the log message and the notice shown to the user.
        String catchMarker = "";
        int tagKey = 108;
        int factor = 2;
        int messageStage = 5;
        int MAX = 1;
        try
        {
            PINChangeActivity.SubmitClickListener clickListener = this.listener;
            // Each pair of branches below either fetches the next input or nulls it and bumps a
            // stage counter, and the counter set by one branch decides the next check. For
            // example, when the else branch sets fieldStage to 3, the following check sees a
            // nonzero value and reads the device name.
            int fieldStage;
            String marker;
            PINChangeActivity activity;
            String userIdValue;
            if (Integer.parseInt("") != 0)
            {
                fieldStage = 9;
                marker = "";
                activity = null;
                userIdValue = null;
            }
            else
            {
                activity = clickListener.activity;
                userIdValue = this.userId;
                marker = "";
                fieldStage = 3;
            }
            PinChangeResultTask task;
            String deviceNameValue;
            int tokenStage;
            if (fieldStage != 0)
            {
                deviceNameValue = this.deviceName;
                task = this;
                marker = "";
                tokenStage = 0;
            }
            else
            {
                tokenStage = fieldStage + 15;
                task = null;
                deviceNameValue = null;
            }
            String serialValue;
            String tokenValue;
            if (Integer.parseInt(marker) != 0)
            {
                tokenStage += 12;
                serialValue = null;
                tokenValue = null;
            }
            else
            {
                // serialNumber is read through task, which the branch above set to this, so both
                // values come from the same instance.
                serialValue = task.serialNumber;
                tokenValue = this.token;
                tokenStage += 8;
                marker = "";
            }
            PinChangeResultTask currentTask;
            String currentPinValue;
            int paramStage;
            if (tokenStage != 0)
            {
                currentPinValue = this.currentPin;
                currentTask = this;
                marker = "";
                paramStage = 0;
            }
            else
            {
                paramStage = tokenStage + 15;
                currentTask = null;
                currentPinValue = null;
            }
            String requestParamValue;
            if (Integer.parseInt(marker) != 0)
            {
                paramStage += 7;
                requestParamValue = null;
            }
            else
            {
                // requestParam is read from the activity when the task runs, not stored with the
                // task, so it reflects the activity's value at that moment.
                requestParamValue = currentTask.listener.activity.requestParam;
                paramStage += 5;
                marker = "";
            }
            String result;
            int responseStage;
            if (paramStage != 0)
            {
                // requestPinChange receives the activity plus the seven values gathered above in
                // this fixed order; its reply string is the only input to the key parsing below.
                result = PINChangeActivity.requestPinChange(activity, userIdValue, deviceNameValue, serialValue, tokenValue, currentPinValue, requestParamValue, this.newPin);
                marker = "";
                responseStage = 0;
            }
            else
            {
                responseStage = paramStage + 8;
                result = null;
            }
            int listStage;
            PINChangeActivity.SubmitClickListener resultListener;
            if (Integer.parseInt(marker) != 0)
            {
                listStage = responseStage + 5;
                result = null;
                resultListener = null;
            }
            else
            {
                resultListener = this.listener;
                listStage = responseStage + 15;
                marker = "";
            }
            List<byte[]> list;
            int builderStage;
            if (listStage != 0)
            {
                // parseKeyParts turns the reply into a list of byte arrays and the code below uses
                // its first two entries; a list with fewer than two throws
                // IndexOutOfBoundsException, which the catch below handles like a failed request.
                list = PINChangeActivity.parseKeyParts(resultListener.activity, result);
                marker = "";
                builderStage = 0;
            }
            else
            {
                builderStage = listStage + 4;
                list = null;
            }
            StringBuilder sb;
            if (Integer.parseInt(marker) != 0)
            {
                builderStage += 6;
                list = null;
                sb = null;
            }
            else
            {
                sb = new StringBuilder();
                builderStage += 7;
                marker = "";
            }
            byte[] firstPart;
            int partStage;
            if (builderStage != 0)
            {
                firstPart = list.get(0);
                marker = "";
                partStage = 0;
            }
            else
            {
                partStage = builderStage + 5;
                firstPart = null;
            }
            String encodedFirst;
            if (Integer.parseInt(marker) != 0)
            {
                partStage += 13;
                encodedFirst = null;
            }
            else
            {
                // NO_WRAP keeps the encoded text free of line breaks, so the two encodings join
                // into one unbroken string with no separator.
                encodedFirst = Base64.encodeToString(firstPart, Base64.NO_WRAP);
                partStage += 8;
                marker = "";
            }
            if (partStage != 0)
            {
                sb.append(encodedFirst);
                // Clearing encodedFirst once it is appended means the later append of the same
                // variable adds nothing, so the builder holds the first part's text once.
                encodedFirst = "";
                marker = "";
                partStage = 0;
            }
            else
            {
                partStage += 10;
            }
            byte[] secondPart;
            if (Integer.parseInt(marker) != 0)
            {
                partStage += 8;
                secondPart = null;
            }
            else
            {
                sb.append(encodedFirst);
                secondPart = list.get(1);
                partStage += 5;
                marker = "";
            }
            String encodedSecond;
            if (partStage != 0)
            {
                encodedSecond = Base64.encodeToString(secondPart, Base64.NO_WRAP);
                marker = "";
            }
            else
            {
                encodedSecond = null;
            }
            // Both key parts joined as Base64 text
            String keyString = Integer.parseInt(marker) != 0 ? null : sb.append(encodedSecond).toString();
            // The result Intent carries two extras whose keys come from StringDecryptor.substring;
            // each ternary only chooses which string is passed as that call's second argument.
            final Intent intent = new Intent();
            int ConfigurationMAX = StringDecryptor.substring();
            // First extra: the current text of the activity's inputField at the moment the task
            // finishes; the second extra is the joined key string.
            intent.putExtra(StringDecryptor.substring(101, 2 * ConfigurationMAX % ConfigurationMAX == 0 ? "" : StringDecoder.valueOf("", 108)), this.listener.activity.inputField.getText().toString());
            int CDI = StringDecryptor.substring();
            intent.putExtra(StringDecryptor.substring(13, 3 * CDI % CDI == 0 ? "" : StringDecoder.valueOf("", 46)), keyString);
            // Result code -1 is Activity.RESULT_OK, and it is set only when the try block reaches
            // this line, so any earlier failure leaves the activity to finish without this intent.
            this.listener.activity.setResult(-1, intent);
        }
        catch (Exception e)
        {
            // The handler builds a log tag from tagKey and a message from messageKey through
            // StringDecryptor.substring, logs them with Log.e, then shows a notice on the
            // activity.
            int CONFIG;
            if (Integer.parseInt("") != 0)
            {
                tagKey = 1;
                CONFIG = 1;
            }
            else
            {
                CONFIG = StringDecryptor.substring();
            }
            String key = StringDecryptor.substring(tagKey, 4 * CONFIG % CONFIG == 0 ? "" : StringDecryptor.substring(74, ""));
            int messageKey;
            if (Integer.parseInt("") != 0)
            {
                messageStage = 14;
                messageKey = 1;
            }
            else
            {
                messageKey = 561;
            }
            int MIN;
            int divisor;
            if (messageStage != 0)
            {
                MIN = StringDecryptor.substring();
                divisor = MIN;
            }
            else
            {
                factor = 1;
                MIN = 1;
                divisor = 1;
            }
            String val = StringDecryptor.substring(messageKey, MIN * factor % divisor == 0 ? "" : StringDecryptor.substring(39, ""));
            PinChangeResultTask task;
            int activityStage;
            if (Integer.parseInt("") != 0)
            {
                catchMarker = "";
                task = null;
                activityStage = 4;
            }
            else
            {
                Log.e(key, val);
                task = this;
                activityStage = 15;
            }
            PINChangeActivity activity;
            int noticeSeed;
            if (activityStage != 0)
            {
                activity = task.listener.activity;
                catchMarker = "";
                noticeSeed = 882;
            }
            else
            {
                noticeSeed = 256;
                activity = null;
            }
            int noticeKey;
            if (Integer.parseInt(catchMarker) != 0)
            {
                noticeKey = 1;
            }
            else
            {
                // Integer division picks the notice key: 882 / 151 gives 5 when the activity was
                // fetched, and 256 / 151 gives 1 on the other branch.
                noticeKey = noticeSeed / 151;
                MAX = StringDecryptor.substring();
            }
            PINChangeActivity.showMessage(activity, StringDecryptor.substring(noticeKey, 3 * MAX % MAX == 0 ? "" : StringDecryptor.substring(74, "")));
        }
        // This code runs after both a completed try and a handled exception, so the guarded dialog
        // dismissal and the finish follow either outcome; an exception raised inside the handler
        // leaves run before reaching here.
        PINChangeActivity.SubmitClickListener clickListener = this.listener;
        if (Integer.parseInt("") == 0)
        {
            PINChangeActivity.getProgressDialog(clickListener.activity).dismiss();
        }
        // finish closes the activity, and the intent set above, if any, is delivered to the caller
        // that started it for a result.
        this.listener.activity.finish();
    }
}
