// Stand-in for CameraX's PreviewView (androidx.camera, not served): shows the preview frames and
// maps touches to metering points.
package androidx.camera.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    private volatile Bitmap frame;

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PreviewView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return newFrame -> frame = newFrame;
    }

    /** The frame shown last, or null before the first one. */
    public Bitmap getBitmap() {
        return frame;
    }

    public MeteringPointFactory getMeteringPointFactory() {
        return new MeteringPointFactory() {
            @Override
            protected PointF convertPoint(float x, float y) {
                // By view size only; CameraX also undoes the preview's crop and rotation.
                return new PointF(getWidth() == 0 ? 0 : x / getWidth(), getHeight() == 0 ? 0 : y / getHeight());
            }
        };
    }
}
