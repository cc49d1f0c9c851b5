package app.melvotix;

import androidx.annotation.VisibleForTesting;

import java.util.Arrays;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

import app.util.ObjectsUtil;

/**
 * A label with an optional identifier and a confidence value.
 */
@Immutable
public class ScoredLabel {
  /** The text of the label; never null. */
  public final String text;

  /** The optional identifier of the label. */
  @Nullable public final String identifier;

  /** The confidence of this label, clamped to the range [0.0, 1.0]. */
  public final float confidence;

  /**
   * Null text becomes an empty string, and confidence is clamped into [0, 1], so 1.7 is stored as
   * 1 and -0.2 as 0.
   */
  @VisibleForTesting
  public ScoredLabel(@Nullable String text, float confidence, @Nullable String identifier) {
    this.text = text != null ? text : "";

    this.identifier = identifier;

    // Float.compare leaves NaN above every value, so a NaN confidence is stored as 1.
    if (Float.compare(confidence, 0) < 0) {
      confidence = 0;
    } else if (Float.compare(confidence, 1) > 0) {
      confidence = 1;
    }

    this.confidence = confidence;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ScoredLabel)) {
      return false;
    }
    ScoredLabel other = (ScoredLabel) o;
    // Float.compare keeps equals consistent with hashCode, which boxes the float, so NaN equals
    // NaN and 0.0 differs from -0.0.
    return ObjectsUtil.equal(identifier, other.identifier)
        && ObjectsUtil.equal(text, other.text)
        && Float.compare(confidence, other.confidence) == 0;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {identifier, text, confidence});
  }
}
