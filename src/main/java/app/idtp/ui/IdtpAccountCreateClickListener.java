/*
 * On a click that passes the debounce, opens the registration screen in registration mode, passes
 * along the prompt's IDTP account if it has one, and finishes the prompt.
 */
package app.idtp.ui;

import android.content.Intent;
import android.view.View;

import app.click.DebouncedClickListener;

import com.talbetro.valvovo.activities.idtp.registration.CreateIdtpAccountPrompt;
import com.talbetro.valvovo.activities.idtp.registration.IdtpRegistrationActivity;

public class IdtpAccountCreateClickListener extends DebouncedClickListener {
    public final CreateIdtpAccountPrompt prompt;

    public IdtpAccountCreateClickListener(CreateIdtpAccountPrompt prompt) {
        super();
        this.prompt = prompt;
    }

    @Override
    public void onDebouncedClick(View v) {
        Intent intent = new Intent(prompt.getApplicationContext(), IdtpRegistrationActivity.class);
        intent.putExtra("is_registration", true);
        // When the prompt has no account, the extra is left out entirely rather than set to null.
        if (this.prompt.idtpAccount != null) {
            intent.putExtra("idtp_account", this.prompt.idtpAccount);
        }
        this.prompt.startActivity(intent);
        // Finishing the prompt removes it from the back stack, so going back from registration
        // does not return to it.
        this.prompt.finish();
    }
}
