package color.cam16;

/**
 * Colour-space constants of CAM16: the sRGB, XYZ and CAM16 RGB conversion matrices (standard
 * published values) and sRGB linearisation.
 */
public final class CamUtils {

    public static final float[][] XYZ_TO_CAM16RGB = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    public static final float[][] CAM16RGB_TO_XYZ = {
            {1.86206786f, -1.01125463f, 0.14918677f},
            {0.38752654f, 0.62144744f, -0.00897398f},
            {-0.01584150f, -0.03412294f, 1.04996444f}};

    public static final float[][] SRGB_TO_XYZ = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};

    /** D65 white point in XYZ. */
    public static final float[] WHITE_POINT_D65 = {95.047f, 100.0f, 108.883f};

    /** An 8-bit sRGB channel as a linear value from 0 to 100. */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        // At 0.04045 the sRGB curve switches from its linear part to the power curve. For example,
        // 10/255 ≈ 0.0392 stays linear and gives about 0.30.
        if (normalized <= 0.04045f) {
            return normalized / 12.92f * 100.0f;
        }
        return (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /** Relative luminance Y (0..100) of a CIE L* lightness. */
    public static float yFromLStar(float lstar) {
        // At L* 8 the cube part of the CIE lightness curve meets its linear part.
        float ke = 8.0f;
        if (lstar > ke) {
            return (float) Math.pow((lstar + 16.0) / 116.0, 3.0) * 100.0f;
        }
        // 24389/27 ≈ 903.3; L* 8 gives about 0.886, the same value as the cube branch gives there.
        return lstar / (24389.0f / 27.0f) * 100.0f;
    }
}
