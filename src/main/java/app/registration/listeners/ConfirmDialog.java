/*
 * Builds the dialog's view in code: a vertical layout with the prompt text above an OK button. The
 * button is aligned to the end edge.
 */
package app.registration.listeners;

import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.registration.account_type.AccountTypeActivity;

/**
 * Shown when the business account type is picked: asks for the business name the conversion
 * needs. Its OK button only closes it (DismissDialogClickListener).
 */
public final class ConfirmDialog extends Dialog {

    public ConfirmDialog(AccountTypeActivity activity) {
        super(activity);
        // 16 dp turned into pixels; a density of 2.0 gives 32 px and 1.5 gives 24 px. The cast
        // drops any fraction.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);

        TextView message = new TextView(activity);
        message.setText(R.string.enter_business_name);
        content.addView(message);

        Button okButton = new Button(activity);
        okButton.setText(R.string.ok);
        okButton.setOnClickListener(new DismissDialogClickListener(this));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.END;
        content.addView(okButton, params);

        setContentView(content);
    }
}
