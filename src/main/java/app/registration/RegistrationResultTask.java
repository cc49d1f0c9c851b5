/*
 * Runs the device registration request for a DeviceRegistrationActivity through its submit
 * listener and returns the outcome to the activity. The stored user id, device name, serial
 * number, token and password, plus the activity's requestParam, go to
 * DeviceRegistrationActivity.requestRegistration. parseKeyParts splits the reply, and the first
 * two parts are Base64-encoded and joined into one key string. That key and the activity's input
 * field text become extras on a result Intent set with code -1, Activity.RESULT_OK. On a caught
 * Exception an error is logged and a message shown instead, after which the progress dialog is
 * dismissed and the activity finished.
 */
package app.registration;

import android.content.Intent;
import android.util.Base64;
import android.util.Log;

import com.binimoy.clientsdk.DeviceRegistrationActivity;
import decode.StringDecoder;
import app.security.StringDecryptor;

import java.util.List;

public class RegistrationResultTask implements Runnable {
    /**
     * Gives access to the activity whose requestParam, inputField, progress dialog and result the
     * task uses.
     */
    public final DeviceRegistrationActivity.SubmitClickListener listener;
    public final String userId;
    public final String deviceName;
    public final String serialNumber;
    public final String token;
    /**
     * Passed to requestRegistration as its last argument; it is not checked or altered here.
     */
    public final String password;

    /**
     * Keeps the references as given; nothing is validated before run sends them.
     */
    public RegistrationResultTask(DeviceRegistrationActivity.SubmitClickListener listener, String userId, String deviceName, String serialNumber, String token, String password)
    {
        this.listener = listener;
        this.userId = userId;
        this.deviceName = deviceName;
        this.serialNumber = serialNumber;
        this.token = token;
        this.password = password;
    }

    @Override
    public void run()
    {
        // These locals are declared outside the try so the handler can steer which log and notice
        // strings it builds.
        String catchMarker = "";
        int tagStage = 7;
        int messageStage = 6;
        int CONFIG = 1;
        try
        {
            DeviceRegistrationActivity.SubmitClickListener clickListener = this.listener;
            // The branches below alternate between stage-counter checks and marker checks; the
            // branch taken fetches the next value and passes a counter forward. For instance, when
            // the else branches run, fieldStage becomes 15, the device name is read and the
            // counter reset to 0, and the serial branch then adds 4 to give tokenStage 4.
            int fieldStage;
            DeviceRegistrationActivity activity;
            String userIdValue;
            String marker;
            if (Integer.parseInt("") != 0)
            {
                marker = "";
                fieldStage = 6;
                activity = null;
                userIdValue = null;
            }
            else
            {
                activity = clickListener.activity;
                userIdValue = this.userId;
                fieldStage = 15;
                marker = "";
            }
            RegistrationResultTask task;
            String deviceNameValue;
            if (fieldStage != 0)
            {
                deviceNameValue = this.deviceName;
                task = this;
                marker = "";
                fieldStage = 0;
            }
            else
            {
                fieldStage += 12;
                task = null;
                deviceNameValue = null;
            }
            int tokenStage;
            String serialValue;
            String tokenValue;
            if (Integer.parseInt(marker) != 0)
            {
                tokenStage = fieldStage + 14;
                serialValue = null;
                tokenValue = null;
            }
            else
            {
                serialValue = task.serialNumber;
                tokenValue = this.token;
                tokenStage = fieldStage + 4;
                marker = "";
            }
            DeviceRegistrationActivity outerActivity;
            int paramStage;
            if (tokenStage != 0)
            {
                // requestParam is taken from the live activity at run time, not stored with the
                // task.
                outerActivity = this.listener.activity;
                marker = "";
                paramStage = 0;
            }
            else
            {
                paramStage = tokenStage + 5;
                outerActivity = null;
            }
            String requestParamValue;
            String passwordValue;
            if (Integer.parseInt(marker) != 0)
            {
                paramStage += 11;
                requestParamValue = null;
                passwordValue = null;
            }
            else
            {
                requestParamValue = outerActivity.requestParam;
                passwordValue = this.password;
                paramStage += 5;
                marker = "";
            }
            int responseStage;
            RegistrationResultTask currentTask;
            String result;
            int secondPartStage;
            if (paramStage != 0)
            {
                responseStage = 0;
                // requestRegistration gets the activity and six values in this order: user id,
                // device name, serial number, token, requestParam, password; its reply feeds
                // parseKeyParts.
                result = DeviceRegistrationActivity.requestRegistration(activity, userIdValue, deviceNameValue, serialValue, tokenValue, requestParamValue, passwordValue);
                currentTask = this;
                marker = "";
                secondPartStage = 0;
            }
            else
            {
                secondPartStage = 0;
                responseStage = paramStage + 9;
                result = null;
                currentTask = null;
            }
            List<byte[]> list;
            if (Integer.parseInt(marker) != 0)
            {
                responseStage += 8;
                list = null;
            }
            else
            {
                // The code below reads two byte arrays from this list; with fewer, list.get(1)
                // throws IndexOutOfBoundsException, which the catch below handles.
                list = DeviceRegistrationActivity.parseKeyParts(currentTask.listener.activity, result);
                responseStage += 14;
                marker = "";
            }
            StringBuilder builder;
            int partStage;
            if (responseStage != 0)
            {
                builder = new StringBuilder();
                marker = "";
                partStage = 0;
            }
            else
            {
                partStage = responseStage + 15;
                list = null;
                builder = null;
            }
            byte[] firstPart;
            if (Integer.parseInt(marker) != 0)
            {
                partStage += 9;
                firstPart = null;
            }
            else
            {
                firstPart = list.get(0);
                partStage += 14;
                marker = "";
            }
            String encodedFirst;
            if (partStage != 0)
            {
                // NO_WRAP leaves out line breaks, so the encodings join into one continuous string
                // with no separator.
                encodedFirst = Base64.encodeToString(firstPart, Base64.NO_WRAP);
                marker = "";
                partStage = 0;
            }
            else
            {
                partStage += 9;
                encodedFirst = null;
            }
            int appendStage;
            if (Integer.parseInt(marker) != 0)
            {
                appendStage = partStage + 6;
            }
            else
            {
                builder.append(encodedFirst);
                // Clearing encodedFirst after the first append makes the next append of it add
                // nothing, so the builder keeps the first part's text once.
                encodedFirst = "";
                appendStage = partStage + 7;
                marker = "";
            }
            byte[] secondPart;
            if (appendStage != 0)
            {
                builder.append(encodedFirst);
                secondPart = list.get(1);
                marker = "";
            }
            else
            {
                // Traced case by case, secondPartStage is 10 or 13 when this branch is skipped and
                // 21 or 24 when it runs, so the check that builds the key string never sees 0.
                secondPartStage = appendStage + 11;
                secondPart = null;
            }
            String encodedSecond;
            if (Integer.parseInt(marker) != 0)
            {
                secondPartStage += 10;
                encodedSecond = null;
            }
            else
            {
                encodedSecond = Base64.encodeToString(secondPart, Base64.NO_WRAP);
                secondPartStage += 13;
            }
            // Both key parts joined as Base64 text
            String key = secondPartStage != 0 ? builder.append(encodedSecond).toString() : null;
            // The extra keys come from StringDecoder.valueOf; each ternary only decides which
            // string is handed to that call ahead of its numeric argument.
            final Intent intent = new Intent();
            int ConfigurationMIN = StringDecoder.valueOf();
            // The first extra is the inputField text as it stands when the task finishes; the
            // second is the joined key.
            intent.putExtra(StringDecoder.valueOf(2 * ConfigurationMIN % ConfigurationMIN == 0 ? "" : StringDecryptor.substring(83, ""), 5), this.listener.activity.inputField.getText().toString());
            int ConfigurationMAX = StringDecoder.valueOf();
            intent.putExtra(StringDecoder.valueOf(2 * ConfigurationMAX % ConfigurationMAX == 0 ? "" : StringDecoder.valueOf("", 108), -54), key);
            // -1 is Activity.RESULT_OK, and reaching this line requires every step above to finish
            // without an exception.
            this.listener.activity.setResult(-1, intent);
        }
        catch (Exception e)
        {
            // The handler derives the log tag through StringDecoder.valueOf with 943 and the
            // message with -15, logs them with Log.e, then shows a notice built with 375 on the
            // activity.
            int ConfigurationMAX = StringDecoder.valueOf();
            String key = 4 * ConfigurationMAX % ConfigurationMAX == 0 ? "" : StringDecoder.valueOf("", 111);
            if (Integer.parseInt("") != 0)
            {
                tagStage = 4;
            }
            else
            {
                key = StringDecoder.valueOf(key, 943);
            }
            int MIN;
            int divisor;
            int factor;
            if (tagStage != 0)
            {
                MIN = StringDecoder.valueOf();
                divisor = MIN;
                factor = 4;
            }
            else
            {
                MIN = 1;
                divisor = 1;
                factor = 1;
            }
            String val = MIN * factor % divisor == 0 ? "" : StringDecoder.valueOf("", 93);
            if (Integer.parseInt("") != 0)
            {
                catchMarker = "";
            }
            else
            {
                val = StringDecoder.valueOf(val, -15);
                messageStage = 14;
            }
            RegistrationResultTask task;
            if (messageStage != 0)
            {
                Log.e(key, val);
                task = this;
                catchMarker = "";
            }
            else
            {
                task = null;
            }
            DeviceRegistrationActivity activity;
            if (Integer.parseInt(catchMarker) != 0)
            {
                activity = null;
            }
            else
            {
                // The activity for the notice is reached through task, which was set to this when
                // the log call ran.
                activity = task.listener.activity;
                CONFIG = StringDecoder.valueOf();
            }
            DeviceRegistrationActivity.showMessage(activity, StringDecoder.valueOf(4 * CONFIG % CONFIG == 0 ? "" : StringDecoder.valueOf("", 106), 375));
        }
        // This code follows the try and catch, so the guarded dialog dismissal and the finish
        // happen after both a success and a handled failure; an exception thrown inside the
        // handler skips them.
        DeviceRegistrationActivity.SubmitClickListener clickListener = this.listener;
        if (Integer.parseInt("") == 0)
        {
            DeviceRegistrationActivity.getProgressDialog(clickListener.activity).dismiss();
        }
        // Finishing without a result set leaves the caller with Android's default,
        // Activity.RESULT_CANCELED.
        this.listener.activity.finish();
    }
}
