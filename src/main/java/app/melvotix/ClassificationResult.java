/*
 * Holds a score and a local-model label, with equality and hashing over these plus the secondary
 * label.
 */
package app.melvotix;

import com.google.android.gms.internal.firebase_ml.FingerprintCredential;
import com.google.firebase.ml.vision.automl.AutoMLLocalModelSource;
import com.google.firebase.ml.vision.automl.AutoMLRemoteModelSource;

import java.util.Arrays;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import app.util.ObjectsUtil;

@Immutable
public class ClassificationResult {

    public final float score;
    @Nullable public final AutoMLLocalModelSource labelInfo;
    @Nullable public final AutoMLRemoteModelSource secondaryLabel;

    /**
     * The secondary label is always left unset.
     */
    public ClassificationResult(
            float score,
            AutoMLLocalModelSource labelInfo,
            AutoMLRemoteModelSource secondaryLabel,
            FingerprintCredential unused) {
        this.score = score;
        this.labelInfo = labelInfo;
        this.secondaryLabel = null;
    }

    @Override
    public int hashCode() {
        // The fields are boxed into an array, so score hashes as a Float. This agrees with the
        // Float.compare test in equals.
        return Arrays.hashCode(new Object[] {score, labelInfo, secondaryLabel});
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof  ClassificationResult)) {
            return false;
        }

        ClassificationResult classificationResult = (ClassificationResult) o;
        // Float.compare treats NaN scores as equal to each other and tells 0.0 apart from -0.0,
        // unlike ==.
        return Float.compare(score, classificationResult.score) == 0
                && ObjectsUtil.equal(labelInfo, classificationResult.labelInfo)
                && ObjectsUtil.equal(secondaryLabel, classificationResult.secondaryLabel);
    }
}
