package app.click2;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.talbetro.valvovo.activities.forceupdate.ForceUpdateActivity;

/**
 * Update button of the force-update screen: opens this app's page in the store app, or in the
 * browser when no store app is installed.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ForceUpdateActivity activity;

    public DialogClickListener(ForceUpdateActivity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String packageName = activity.getPackageName();
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // With no browser either, this start throws as well.
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
