// Stand-in for ML Kit's FirebaseLocalModel: a model file on the device or in the assets (firebase-ml is not served).
package com.google.firebase.ml.common.modeldownload;

public class FirebaseLocalModel {
    private final String modelName;
    private final String filePath;
    private final String assetFilePath;

    protected FirebaseLocalModel(String modelName, String filePath, String assetFilePath) {
        this.modelName = modelName;
        this.filePath = filePath;
        this.assetFilePath = assetFilePath;
    }

    public String getModelName() {
        return modelName;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getAssetFilePath() {
        return assetFilePath;
    }
}
