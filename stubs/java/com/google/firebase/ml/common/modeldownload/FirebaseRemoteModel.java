// Stand-in for ML Kit's FirebaseRemoteModel: a model downloaded by name (firebase-ml is not served).
package com.google.firebase.ml.common.modeldownload;

public class FirebaseRemoteModel {
    private final String modelName;

    /**
     * The conditions are dropped here, while ML Kit's remote model keeps its download conditions.
     */
    protected FirebaseRemoteModel(String modelName, Object conditions) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
