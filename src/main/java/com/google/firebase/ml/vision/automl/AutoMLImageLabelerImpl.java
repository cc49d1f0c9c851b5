/*
 * Labels a bitmap on the device with a TensorFlow Lite model that the options parcel picks: either
 * a named remote model or a local model path. The constructor builds the model source, takes
 * per-name loaders from shared static maps, and passes them to modelManager. T calls c() when no
 * interpreter exists. c() hands modelManager a ModelLoadCallback, which sets interpreter and
 * loadLatencyMs when given a model buffer, then reads labels. T scales the image to the input
 * tensor, packs RGB bytes, runs the model, keeps scores at or above the threshold, and returns
 * them sorted. close() drops the interpreter.
 */
package com.google.firebase.ml.vision.automl;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.j6_2;
import com.google.android.gms.internal.firebase_ml.zzqg;
import com.google.android.gms.internal.firebase_ml.zzsb;
import com.google.firebase.ml.common.FirebaseMLException;
import com.google.firebase.ml.common.modeldownload.FirebaseRemoteModel;
import com.google.firebase.ml.common.internal.modeldownload.zzn;
import com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler;
import com.google.firebase.ml.vision.automl.internal.OnDeviceAutoMLImageLabelerOptionsParcel;
import com.google.firebase.ml.vision.automl.internal.zzl;

import java.lang.reflect.Array;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import org.tensorflow.lite.TensorFlowLite;

public final class AutoMLImageLabelerImpl extends IOnDeviceAutoMLImageLabeler.a_2 {
    public final OnDeviceAutoMLImageLabelerOptionsParcel options;
    public AutoMLRemoteModelSource remoteModel;
    /**
     * Null until a model buffer has been turned into an interpreter, and set back to null by
     * close; T checks it to decide whether to load.
     */
    public InterpreterWrapper interpreter = null;
    public final g_2 modelManager;
    public final AutoMLLocalModelLoader localModelManager;
    public AutoMLLocalModelSource localModel;
    public final zzqg eventLogger;
    /**
     * Label names in the order of the model's output columns; T indexes it by output position, so
     * it needs at least outputShape[1] entries.
     */
    public List<String> labels = null;
    /**
     * Milliseconds the last load took; ModelLoadCallback writes it and LoadEventReporter reads it.
     */
    public final AtomicLong loadLatencyMs = new AtomicLong(0);
    /**
     * Set once in the static block and attached to every logged load event.
     */
    public static final String schemaVersion;

    static {
        // TensorFlow Lite is initialized before its native schema version is read.
        TensorFlowLite.init();
        schemaVersion = TensorFlowLite.nativeSchemaVersion();
    }

    public AutoMLImageLabelerImpl(j6_2 mlContext, OnDeviceAutoMLImageLabelerOptionsParcel optionsParcel) throws FirebaseMLException {
        com.google.firebase.ml.common.internal.modeldownload.e_2 remoteModelLoader;
        zzn modelType = zzn.AUTOML;
        this.options = optionsParcel;
        this.remoteModel = null;
        this.localModel = null;
        AutoMLModelLoader autoMLModelLoader = null;
        // A non-empty remote model name takes priority over any local path; for example, a name
        // plus a path still takes this branch and ignores the path.
        if (!TextUtils.isEmpty(optionsParcel.zzbpw)) {
            this.localModelManager = null;
            String modelName = optionsParcel.zzbpw;
            Preconditions.checkArgument(!TextUtils.isEmpty(modelName), "Model name cannot be empty");
            this.remoteModel = new AutoMLRemoteModelSource(modelName, null);
            Context context = mlContext.a();
            String modelKey = this.remoteModel.getModelName();
            // Under the class lock, each model name gets one AutoMLModelLoader, and later labelers
            // reuse it along with the Context it was first built with.
            synchronized (AutoMLModelLoader.class) {
                Map<String, AutoMLModelLoader> map = AutoMLModelLoader.instances;
                if (!map.containsKey(modelKey)) {
                    map.put(modelKey, new AutoMLModelLoader(context));
                }
                autoMLModelLoader = map.get(modelKey);
            }
            FirebaseRemoteModel remoteModelSource = this.remoteModel;
            AutoMLCompatChecker modelValidator = new AutoMLCompatChecker();
            // The first loader created for a name keeps its original context, validator and model
            // loader; arguments passed by later constructors for that name are not used.
            synchronized (com.google.firebase.ml.common.internal.modeldownload.e_2.class) {
                String remoteModelKey = remoteModelSource.getModelName();
                Map<String, com.google.firebase.ml.common.internal.modeldownload.e_2> loaders = com.google.firebase.ml.common.internal.modeldownload.e_2.j;
                if (!loaders.containsKey(remoteModelKey)) {
                    loaders.put(remoteModelKey, new com.google.firebase.ml.common.internal.modeldownload.e_2(mlContext,
                            remoteModelSource, modelValidator, autoMLModelLoader, modelType));
                }
                remoteModelLoader = loaders.get(remoteModelKey);
            }
        } else if (optionsParcel.zzbpx == null && optionsParcel.zzbpy == null) {
            throw new FirebaseMLException("Please make sure that there is a remoteModel or localModel to be used", 3);
        } else {
            String primaryPath = optionsParcel.zzbpx;
            // zzbpx wins when both paths are set, and zzbpy is used only when zzbpx is null; a
            // non-null but empty zzbpx fails checkNotEmpty instead of falling back.
            if (primaryPath != null) {
                Preconditions.checkNotEmpty(primaryPath, "Model Source file path can not be empty");
                this.localModel = new AutoMLLocalModelSource(null, primaryPath, null);
            } else {
                String fallbackPath = optionsParcel.zzbpy;
                Preconditions.checkNotEmpty(fallbackPath, "Model Source file path can not be empty");
                Preconditions.checkArgument(fallbackPath != null, "Set either filePath or assetFilePath.");
                this.localModel = new AutoMLLocalModelSource(fallbackPath, null, null);
            }
            this.localModelManager = new AutoMLLocalModelLoader(mlContext.a(), this.localModel);
            remoteModelLoader = null;
        }
        // In the remote branch localModelManager is null, and in the local branch both remote
        // loaders are null, so only one kind of source is passed in.
        this.modelManager = new g_2(remoteModelLoader, autoMLModelLoader, this.localModelManager, new LoadEventReporter(this));
        this.eventLogger = zzqg.a(mlContext, 5);
    }

    @Override // com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler
    public final boolean S() {
        boolean isLoaded;
        g_2 manager = this.modelManager;
        // d is read under the manager's own lock, and the labeler reports ready only when d equals
        // 2.
        synchronized (manager) {
            isLoaded = manager.d == 2;
        }
        return isLoaded;
    }

    @Override // com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler
    public final zzl[] T(IObjectWrapper iObjectWrapper, zzsb metadata) {
        // Loads the model on first use, or again after close().
        if (this.interpreter == null) {
            c();
        }
        // shape[1] is used as the scaled bitmap's width and shape[2] as its height.
        int[] inputShape = this.interpreter.interpreter.getInputTensor(0).shape();
        int scaledWidth = inputShape[1];
        int scaledHeight = inputShape[2];
        Bitmap scaledBitmap = Bitmap.createScaledBitmap((Bitmap) ObjectWrapper.unwrap(iObjectWrapper), scaledWidth, scaledHeight, true);
        int rows = inputShape[1];
        int columns = inputShape[2];
        // Allocates one byte per tensor element; for example, shape [1, 224, 224, 3] allocates
        // 150528 bytes.
        ByteBuffer inputBuffer = ByteBuffer.allocateDirect(inputShape[0] * rows * columns * inputShape[3]);
        inputBuffer.order(ByteOrder.nativeOrder());
        ((Buffer) inputBuffer).rewind();
        int[] pixels = new int[rows * columns];
        // Uses the bitmap width as the row stride, so pixels holds rows back to back, in the same
        // order the loop below walks them.
        scaledBitmap.getPixels(pixels, 0, scaledBitmap.getWidth(), 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
        // Write each pixel as its red, green and blue bytes.
        int pixelIndex = 0;
        for (int row = 0; row < rows; row++) {
            int column = 0;
            while (column < columns) {
                int pixel = pixels[pixelIndex];
                // Alpha is dropped; for example, 0xFF336699 writes 0x33, 0x66, 0x99.
                inputBuffer.put((byte) (pixel >> 16));
                inputBuffer.put((byte) (pixel >> 8));
                inputBuffer.put((byte) pixel);
                column++;
                pixelIndex++;
            }
        }
        // Output is read as [batch, labels] unsigned byte scores, and only batch row 0 is used.
        int[] outputShape = this.interpreter.interpreter.getOutputTensor(0).shape();
        int[] outputDimensions = new int[2];
        outputDimensions[1] = outputShape[1];
        outputDimensions[0] = outputShape[0];
        byte[][] output = (byte[][]) Array.newInstance(byte.class, outputDimensions);
        this.interpreter.interpreter.run(inputBuffer, output);
        ArrayList arrayList = new ArrayList();
        for (int labelIndex = 0; labelIndex < outputShape[1]; labelIndex++) {
            // & 255 reads the byte as unsigned; for example, byte -128 becomes 128, giving 128/255
            // ≈ 0.502.
            float confidence = (output[0][labelIndex] & 255) / 255.0f;
            // A score exactly equal to the threshold is kept.
            if (Float.compare(confidence, this.options.confidenceThreshold) >= 0) {
                arrayList.add(new zzl(null, this.labels.get(labelIndex), confidence));
            }
        }
        zzl[] results = (zzl[]) arrayList.toArray(new zzl[0]);
        // Highest confidence comes first.
        Arrays.sort(results, ConfidenceComparator.CONFIDENCE_ORDER);
        return results;
    }

    @Override // com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler
    public final void close() {
        InterpreterWrapper interpreterWrapper = this.interpreter;
        if (interpreterWrapper != null) {
            // Clearing the field makes the next T call load again through c().
            interpreterWrapper.interpreter.close();
            this.interpreter = null;
        }
    }

    @Override // com.google.firebase.ml.vision.automl.internal.IOnDeviceAutoMLImageLabeler
    public final void c() {
        try {
            // Start time for the load latency that ModelLoadCallback records.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            try {
                this.modelManager.a(new ModelLoadCallback(this, elapsedRealtime));
                this.labels = this.modelManager.e();
            } catch (Exception e) {
                // Any load failure reaches the caller as a RemoteException whose cause is the
                // original exception.
                RemoteException remoteException = new RemoteException();
                remoteException.initCause(e);
                throw remoteException;
            }
        } catch (Throwable th) {
            // sneakyThrow lets the checked RemoteException leave c(), which declares no checked
            // exceptions.
            throw sneakyThrow(th);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
