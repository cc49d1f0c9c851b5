// Stand-in for ML Kit's AutoML labeler options parcel: remote model name or local manifest paths, and the threshold (firebase-ml is not served).
package com.google.firebase.ml.vision.automl.internal;

public class OnDeviceAutoMLImageLabelerOptionsParcel {
    public final float confidenceThreshold;
    public final String zzbpw;
    public final String zzbpx;
    public final String zzbpy;

    public OnDeviceAutoMLImageLabelerOptionsParcel(float confidenceThreshold, String remoteModelName, String assetFilePath,
            String filePath) {
        this.confidenceThreshold = confidenceThreshold;
        this.zzbpw = remoteModelName;
        this.zzbpx = assetFilePath;
        this.zzbpy = filePath;
    }
}
