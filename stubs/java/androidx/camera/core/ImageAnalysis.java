// Stand-in for CameraX (androidx.camera, not served): the analysis use case. Frames go to the
// analyzer on its executor; while a frame is open (not closed), newer frames are dropped
// (keep-only-latest).
package androidx.camera.core;

import android.graphics.Bitmap;
import android.media.Image;
import android.util.Size;

import java.util.concurrent.Executor;

/**
 * Hands each frame to the analyzer on its executor only when no earlier frame is still open and
 * drops it otherwise, whatever the backpressure strategy; CameraX instead keeps the newest frame
 * for after close under STRATEGY_KEEP_ONLY_LATEST and stalls the producer under
 * STRATEGY_BLOCK_PRODUCER. The frame's getImage is always null here.
 */
public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);

        default Size getDefaultTargetResolution() {
            return null;
        }
    }

    private final int backpressureStrategy;
    private Executor executor;
    private Analyzer analyzer;
    private boolean frameOpen;

    private ImageAnalysis(Builder builder) {
        super(builder.aspectRatio, builder.rotation);
        this.backpressureStrategy = builder.backpressureStrategy;
    }

    public int getBackpressureStrategy() {
        return backpressureStrategy;
    }

    public synchronized void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
    }

    public synchronized void clearAnalyzer() {
        this.executor = null;
        this.analyzer = null;
    }

    @Override
    public void onFrame(Bitmap frame, int rotationDegrees) {
        Executor frameExecutor;
        Analyzer frameAnalyzer;
        synchronized (this) {
            if (analyzer == null || frameOpen) {
                return;
            }
            frameOpen = true;
            frameExecutor = executor;
            frameAnalyzer = analyzer;
        }
        ImageProxy proxy = new ImageProxy() {
            private boolean closed;

            @Override
            public Image getImage() {
                return null;
            }

            @Override
            public ImageInfo getImageInfo() {
                return () -> rotationDegrees;
            }

            @Override
            public int getWidth() {
                return frame.getWidth();
            }

            @Override
            public int getHeight() {
                return frame.getHeight();
            }

            @Override
            public void close() {
                synchronized (ImageAnalysis.this) {
                    if (!closed) {
                        closed = true;
                        frameOpen = false;
                    }
                }
            }
        };
        frameExecutor.execute(() -> frameAnalyzer.analyze(proxy));
    }

    public static final class Builder {
        private int backpressureStrategy = STRATEGY_KEEP_ONLY_LATEST;
        private int aspectRatio = AspectRatio.RATIO_4_3;
        private int rotation;

        public Builder setBackpressureStrategy(int strategy) {
            this.backpressureStrategy = strategy;
            return this;
        }

        public Builder setTargetAspectRatio(int aspectRatio) {
            this.aspectRatio = aspectRatio;
            return this;
        }

        public Builder setTargetRotation(int rotation) {
            this.rotation = rotation;
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis(this);
        }
    }
}
