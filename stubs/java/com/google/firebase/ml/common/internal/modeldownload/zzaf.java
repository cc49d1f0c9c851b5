// Stand-in for ML Kit's downloaded-model loader interface (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import com.google.firebase.ml.common.FirebaseMLException;

import java.nio.MappedByteBuffer;

public interface zzaf {
    MappedByteBuffer a(String modelDirectory) throws FirebaseMLException;
}
