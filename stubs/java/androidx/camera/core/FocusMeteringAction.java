// Stand-in for CameraX (androidx.camera, not served): a focus/metering request at one point.
package androidx.camera.core;

public final class FocusMeteringAction {
    private final MeteringPoint point;

    private FocusMeteringAction(MeteringPoint point) {
        this.point = point;
    }

    public MeteringPoint getMeteringPoint() {
        return point;
    }

    public static final class Builder {
        private final MeteringPoint point;

        public Builder(MeteringPoint point) {
            this.point = point;
        }

        public FocusMeteringAction build() {
            return new FocusMeteringAction(point);
        }
    }
}
