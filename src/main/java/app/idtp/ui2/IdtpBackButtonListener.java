/*
 * Click listener that treats any click on its view as a Back press on the held main activity.
 */
package app.idtp.ui2;

import android.view.View;

import com.talbetro.valvovo.activities.idtp.main.IDTPMainActivity;

public final
class IdtpBackButtonListener
        implements View.OnClickListener {
    public final IDTPMainActivity activity;

    public IdtpBackButtonListener(IDTPMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.onBackPressed();
    }
}
