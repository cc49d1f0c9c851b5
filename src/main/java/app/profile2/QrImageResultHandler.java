/*
 * Serves two unrelated callers, casting the target to whatever type the called method needs. As an
 * Rx Consumer, it treats the target as a ProfileQRCodeActivity and shows a toast saying whether a
 * save produced a Uri. As a CameraX ImageAnalysis.Analyzer, it treats the target as a
 * CameraxFragment and routes each camera frame. Using an instance in the wrong role fails with
 * ClassCastException.
 */
package app.profile2;

import android.content.Context;
import android.media.Image;
import android.net.Uri;
import android.util.Size;
import android.widget.Toast;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.talbetro.valvovo.R;
import com.talbetro.valvovo.activities.profile.ProfileQRCodeActivity;
import com.talbetro.valvovo.custom_camera.CameraxFragment;

import io.reactivex.functions.Consumer;

import java.util.Objects;

public final class QrImageResultHandler implements Consumer, ImageAnalysis.Analyzer {

    public final Object target;

    public QrImageResultHandler(Object target) {
        this.target = target;
    }

    /*profile*/

    @Override
    public void accept(Object p1) {
        ProfileQRCodeActivity activity = (ProfileQRCodeActivity) this.target;
        Uri result = (Uri) p1;
        Context context;
        String message;
        // A non-null Uri means the save succeeded; null means it failed.
        if (result != null) {
            context = activity.getApplicationContext();
            message = activity.getResources().getString(R.string.saved_successfully);
        } else {
            context = activity.getApplicationContext();
            message = activity.getResources().getString(R.string.failed_to_save);
        }

        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }



    /*CustomCamera*/

    @Override
    public void analyze(ImageProxy image) {
        CameraxFragment fragment = (CameraxFragment) this.target;
        Objects.requireNonNull(fragment);

        int rotation = image.getImageInfo().getRotationDegrees();
        try {
            Image mediaImage = image.getImage();
            // A pending capture takes priority and is used up once. Otherwise, the frame goes to
            // an active recognizer. A full analysis runs only when the recognizer is idle and the
            // fragment is neither capturing nor paused. Both of the later branches also require
            // analysis to be enabled.
            if (fragment.pendingCapture) {
                fragment.pendingCapture = false;
                fragment.analyzeImage(mediaImage, fragment.degreesToRotation(rotation));
            } else if (fragment.recognizer.isActive() && fragment.analysisEnabled) {
                fragment.recognizer.process(mediaImage, 0, fragment.degreesToRotation(rotation));
            } else if (!fragment.recognizer.isBusy() && !fragment.capturing && !fragment.paused && fragment.analysisEnabled) {
                fragment.analyzeImage(mediaImage, fragment.degreesToRotation(rotation));
            }
            // The frame is closed on both the success and the exception path, because CameraX
            // delivers no further frames until the current ImageProxy is closed.
            image.close();
        } catch (Exception unused) {
            image.close();
        }
    }

    @Override
    public Size getDefaultTargetResolution() {
        return null;
    }
}
