// Stand-in for ML Kit's model load event listener interface (gets the load errors) (firebase-ml is not served).
package com.google.firebase.ml.common.internal.modeldownload;

import java.util.List;

public interface zzl {
    void a(List errors);
}
