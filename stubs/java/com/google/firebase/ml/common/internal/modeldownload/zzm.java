// Stand-in for ML Kit's model-loaded callback interface (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import java.nio.MappedByteBuffer;

public interface zzm {
    void a(MappedByteBuffer model);
}
