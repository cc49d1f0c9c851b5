package app.click2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talbetro.valvovo.activities.forceupdate.ForceUpdateActivity;

/**
 * Download button of the force-update screen: opens this app's store page in the browser.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final ForceUpdateActivity activity;

    public UpdateClickListener(ForceUpdateActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only the https address is used. If no app can open it, startActivity throws
        // ActivityNotFoundException.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
