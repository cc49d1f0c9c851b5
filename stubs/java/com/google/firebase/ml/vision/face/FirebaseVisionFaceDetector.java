// Stand-in for firebase-ml-vision's FirebaseVisionFaceDetector (library not served). Faces are
// found by the platform's android.media.FaceDetector, which gives position and head pose but no
// eye-open probabilities; a run can install another engine with setEngine.
package com.google.firebase.ml.vision.face;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.FaceDetector;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.ml.vision.common.FirebaseVisionImage;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FirebaseVisionFaceDetector implements Closeable {

    public interface Engine {
        List<FirebaseVisionFace> detect(Bitmap bitmap) throws Exception;
    }

    private static final int MAX_FACES = 5;
    private static Engine engine;
    private boolean closed;

    public static void setEngine(Engine detectionEngine) {
        engine = detectionEngine;
    }

    public Task<List<FirebaseVisionFace>> detectInImage(FirebaseVisionImage image) {
        if (closed) {
            return Tasks.forException(new IllegalStateException("Face detector is closed"));
        }
        Engine current = engine;
        return Tasks.call(() -> current != null ? current.detect(image.getBitmap()) : detectWithPlatform(image.getBitmap()));
    }

    private static List<FirebaseVisionFace> detectWithPlatform(Bitmap bitmap) {
        // The platform detector needs an RGB_565 bitmap of even width.
        Bitmap rgb = bitmap.copy(Bitmap.Config.RGB_565, false);
        int width = rgb.getWidth() & ~1;
        if (width != rgb.getWidth()) {
            rgb = Bitmap.createBitmap(rgb, 0, 0, width, rgb.getHeight());
        }
        // At most five faces are reported here; the ML Kit face detector has no such cap.
        FaceDetector.Face[] found = new FaceDetector.Face[MAX_FACES];
        int count = new FaceDetector(width, rgb.getHeight(), MAX_FACES).findFaces(rgb, found);
        List<FirebaseVisionFace> faces = new ArrayList<>();
        PointF mid = new PointF();
        for (int i = 0; i < count; i++) {
            found[i].getMidPoint(mid);
            float eyes = found[i].eyesDistance();
            // A face spans about two eye distances across, from one above to one and a half below
            // the eyes.
            Rect box = new Rect((int) (mid.x - eyes), (int) (mid.y - eyes), (int) (mid.x + eyes), (int) (mid.y + 1.5f * eyes));
            faces.add(new FirebaseVisionFace(box, found[i].pose(FaceDetector.Face.EULER_Y), found[i].pose(FaceDetector.Face.EULER_Z),
                    FirebaseVisionFace.UNCOMPUTED_PROBABILITY, FirebaseVisionFace.UNCOMPUTED_PROBABILITY));
        }
        return faces;
    }

    @Override
    public void close() throws IOException {
        closed = true;
    }
}
