// Stand-in for CameraX (androidx.camera, not served): turns view coordinates into metering points.
package androidx.camera.core;

import android.graphics.PointF;

public abstract class MeteringPointFactory {

    /** Maps a view position to normalized (0..1) coordinates. */
    protected abstract PointF convertPoint(float x, float y);

    public final MeteringPoint createPoint(float x, float y) {
        return createPoint(x, y, 0.15f);
    }

    public final MeteringPoint createPoint(float x, float y, float size) {
        PointF point = convertPoint(x, y);
        return new MeteringPoint(point.x, point.y, size);
    }
}
