package preview;

import android.view.View;

import com.talbetro.valvovo.activities.registration.nidPreviewCheck.ImageUploadActivity;

/**
 * The preview title doubles as the back control: a tap leaves the preview, returning to the
 * camera for another picture.
 */
public final class PreviewTitleClickListener implements View.OnClickListener {
    public final ImageUploadActivity activity;

    public PreviewTitleClickListener(ImageUploadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Takes the same path as the system back key, so the activity's back handling applies here
        // too.
        activity.onBackPressed();
    }
}
