// Stand-in for ML Kit's model compatibility checker interface (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import java.io.File;

public interface zzp {
    k a(File modelFile, n_2 logger);
}
