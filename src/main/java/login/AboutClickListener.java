package login;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.talbetro.valvovo.activities.login.LoginActivity;
import com.talbetro.valvovo.helper.AppSignatureHelper;

import java.util.List;

/**
 * Taps on the version text: every sixth tap shows the SMS-Retriever app hash and copies it to the
 * clipboard, as the help screen's version text does.
 */
public class AboutClickListener implements View.OnClickListener {
    public final LoginActivity activity;
    /**
     * Counts the taps since the last trigger, from 0 to 5.
     */
    public int tapCount = 0;

    public AboutClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Taps one to five raise the count from 1 to 5. The sixth tap finds 5 and fires.
        if (tapCount != 5) {
            tapCount++;
            return;
        }
        // The count is reset before the signature look-up, so an empty result still needs six more
        // taps.
        tapCount = 0;
        List<String> appSignatures = new AppSignatureHelper(activity).getAppSignatures();
        if (appSignatures.isEmpty()) {
            return;
        }
        String signature = appSignatures.get(0);
        Toast.makeText(activity, signature, Toast.LENGTH_LONG).show();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("copied:", signature));
    }
}
