/*
 * Converts sRGB colour ints to CAM16 appearance values and back again. fromColor runs the forward
 * model under ViewingConditions.DEFAULT, and fromJch builds an instance directly from lightness,
 * chroma and hue. toColor inverts the model under viewing conditions supplied by the caller. Both
 * factories also compute brightness, colorfulness and saturation, but the constructor keeps only
 * hue, chroma, lightness and the CAM16-UCS J*, a* and b*. The matrices come from CamUtils, and the
 * scaling constants come from ViewingConditions fields.
 */
package color.cam16;

import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;

/**
 * A CAM16 color, holding hue, chroma and lightness together with its CAM16-UCS
 * coordinates.
 */
public class Cam16 {


    /**
     * @param color 32bit color
     */
    @NonNull
    public static Cam16 fromColor(@ColorInt int color) {
        // Conditions are fixed to DEFAULT here, so toColor is the matching inverse only when it is
        // also given DEFAULT.
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        // Transform ARGB int to XYZ
        final float red = CamUtils.linearized(Color.red(color)),
                green = CamUtils.linearized(Color.green(color)),
                blue = CamUtils.linearized(Color.blue(color));

        // Channels are linearized first, then a 3x3 matrix gives XYZ, with each row written out as
        // a dot product.
        final float x = CamUtils.SRGB_TO_XYZ[0][0] *red + CamUtils.SRGB_TO_XYZ[0][1] *green + CamUtils.SRGB_TO_XYZ[0][2] *blue;
        final float y = CamUtils.SRGB_TO_XYZ[1][0] *red + CamUtils.SRGB_TO_XYZ[1][1] *green + CamUtils.SRGB_TO_XYZ[1][2] *blue;
        final float z = CamUtils.SRGB_TO_XYZ[2][0] *red + CamUtils.SRGB_TO_XYZ[2][1] *green + CamUtils.SRGB_TO_XYZ[2][2] *blue;

        // Transform XYZ to 'cone'/'rgb' responses
        final float[] rgbD = new float[3];
        rgbD[0] = CamUtils.XYZ_TO_CAM16RGB[0][0] *x + CamUtils.XYZ_TO_CAM16RGB[0][1]*y + CamUtils.XYZ_TO_CAM16RGB[0][2]*z;
        rgbD[1] = CamUtils.XYZ_TO_CAM16RGB[1][0] *x + CamUtils.XYZ_TO_CAM16RGB[1][1]*y + CamUtils.XYZ_TO_CAM16RGB[1][2]*z;
        rgbD[2] = CamUtils.XYZ_TO_CAM16RGB[2][0] *x + CamUtils.XYZ_TO_CAM16RGB[2][1]*y + CamUtils.XYZ_TO_CAM16RGB[2][2]*z;

        // Chromatic adaptation: each cone response is scaled by its per-channel factor from the
        // viewing conditions.
        final float rA = viewingConditions.rgbD[0] * rgbD[0];
        final float gA = viewingConditions.rgbD[1] * rgbD[1];
        final float bA = viewingConditions.rgbD[2] * rgbD[2];

        // Compression acts on the magnitude, pow(fl*|x|/100, 0.42), and the next step puts the
        // sign back with signum, so negative responses compress symmetrically.
        final float rAFactor = (float) Math.pow(
                viewingConditions.fl * Math.abs(rA) / 100.0d, 0.42d);
        final float gAFactor = (float) Math.pow(
                viewingConditions.fl * Math.abs(gA) / 100.0d, 0.42d);
        final float bAFactor = (float) Math.pow(
                viewingConditions.fl * Math.abs(bA) / 100.0d, 0.42d);

        // Maps the compressed value f to 400f/(f+27.13), which approaches 400 as f grows; toColor
        // inverts exactly this step.
        final float rAInv = Math.signum(rA) * 400.0f * rAFactor / (rAFactor + 27.13f);
        final float gAInv = Math.signum(gA) * 400.0f * gAFactor / (gAFactor + 27.13f);
        final float bAInv = Math.signum(bA) * 400.0f * bAFactor / (bAFactor + 27.13f);

        // a and b are the red-green and yellow-blue opponent axes; u and p2 below feed the chroma
        // and the achromatic signal.
        final float a = (float) (11.0 * rAInv + -12.0 * gAInv + bAInv) / 11.0f;
        final float b = (float) (rAInv + gAInv - 2.0 * bAInv) / 9.0f;

        final float u = (20.0f * rAInv + 20.0f * gAInv + 21.0f * bAInv) / 20.0f;
        final float p2 = (40.0f * rAInv + 20.0f * gAInv + bAInv) / 20.0f;

        // hue calculation properties
        final float radians = (float) Math.atan2(b, a);
        final float degrees = radians * 180.0f / (float) Math.PI;
        // atan2 gives -180 to 180 degrees, so negative values gain 360: -90 becomes 270, keeping
        // hue in [0, 360).
        final float hue = degrees < 0.0f ? degrees + 360.0f
                : degrees >= 360.0f ? degrees - 360f : degrees;

        final float hueRadians = hue * (float) Math.PI / 180.0f;
        final float ac = p2 * viewingConditions.nbb;
        // J = 100*(A/Aw)^(c*z), so an achromatic signal equal to the white's gives J = 100.
        final float j = 100.0f * (float) Math.pow(
                ac / viewingConditions.aw, viewingConditions.c * viewingConditions.z);

        final float q = 4.0f / viewingConditions.c
                * (float) Math.sqrt(j / 100.0f)
                * (viewingConditions.aw + 4.0f) * viewingConditions.flRoot;

        final float huePrime = (hue < 20.14) ? hue + 360.0f : hue;
        // Hue-dependent eccentricity factor, which scales chroma by hue before t is computed.
        final float eHue = 0.25f * (float) (Math.cos(huePrime * Math.PI / 180.0f + 2.0f) + 3.8);
        final float mul = eHue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;

        final float cc = mul * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);

        final float bExpFactor = (float) Math.pow(
                1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d);
        final float t = bExpFactor * (float) Math.pow(cc, 0.9d);

        // alpha = t*sqrt(J/100) is the chroma stored on the result.
        final float alpha = t * (float) Math.sqrt(j / 100.0d);

        final float c = alpha * viewingConditions.flRoot;
        // 43.85965 is 1/0.0228, so M* = ln(1 + 0.0228*M)/0.0228, the UCS colorfulness that sets
        // the length of a* and b*.
        final float m = (float) Math.log(0.0228f * c + 1.0f) * 43.85965f;
        final float s = 50.0f * (float) Math.sqrt(t * viewingConditions.c
                / (viewingConditions.aw + 4.0f));

        // Arguments are hue, chroma, lightness, brightness, colorfulness, saturation, J*, a* and
        // b*, in that order. J* = 1.7J/(1 + 0.007J), so J = 100 gives 170/1.7 = 100.
        return new Cam16(
                hue,
                alpha,
                j,
                q,
                c,
                s,
                (1f + 100f * 0.007f) * j / (1f + 0.007f * j),
                (float) (Math.cos(hueRadians)) * m,
                (float) (Math.sin(hueRadians)) * m);
    }

    /**
     * Create a CAM16 from lightness, chroma and hue.
     *
     * @param lightness  lightness (J)
     * @param chroma     chroma
     * @param hue        a hue measured in degrees
     */
    @NonNull
    public static Cam16 fromJch(
            @FloatRange float lightness,
            @FloatRange float chroma,
            @FloatRange float hue) {
        ViewingConditions viewingConditions = ViewingConditions.DEFAULT;

        final double lightnessRatio = lightness / 100.0;
        // The flRoot factor that completes brightness is applied in the constructor call below.
        final float q = 4.0f / viewingConditions.c * (float) Math.sqrt(lightnessRatio)
                * (viewingConditions.aw + 4.0f);
        // Colorfulness M = chroma*flRoot, matching fromColor's c = alpha*flRoot.
        final float m = chroma * viewingConditions.flRoot;
        final float s = 50.0f * (float) Math.sqrt(chroma / (float) Math.sqrt(lightnessRatio)
                * viewingConditions.c / (viewingConditions.aw + 4.0f));
        final float mstar = (float) Math.log(m * 0.0228 + 1.0) * 43.85965f;
        // Hue is stored exactly as given and is not wrapped into [0, 360).
        final float hueRadians = (float) Math.PI * hue / 180.0f;

        return new Cam16(
                hue,
                chroma,
                lightness,
                q * viewingConditions.flRoot,
                m,
                s,
                1.7f * lightness / (0.007f * lightness + 1.0f),
                mstar * (float) Math.cos(hueRadians),
                mstar * (float) Math.sin(hueRadians));
    }

    /**
     * Hue, in degrees from 0 to 360.
     */
    public final float hue;
    /**
     * Chroma.
     */
    public final float chroma;
    /**
     * Lightness (J).
     */
    public final float lightness;
    /**
     * Lightness coordinate J* of the CAM16-UCS color space.
     */
    public final float jstar;

    /**
     * Cartesian coordinate A, component of the CAM16-UCS color space
     */
    public final float aComponent;

    /**
     * Cartesian coordinate B, component of the CAM16-UCS color space
     */
    public final float bComponent;

    /**
     * Brightness, colorfulness and saturation are accepted but not stored.
     */
    public Cam16(float hue, float chroma, float lightness, float brightness, float colorfulness, float saturation, float jstar, float aComponent, float bComponent) {
        this.hue = hue;
        this.chroma = chroma;
        this.lightness = lightness;
        this.jstar = jstar;
        this.aComponent = aComponent;
        this.bComponent = bComponent;
    }

    @ColorInt
    public int toColor(@NonNull ViewingConditions viewingConditions) {
        // Inverts C = alpha*sqrt(J/100). A zero chroma or zero lightness gives alpha 0 instead of
        // dividing by zero; chroma 40 with lightness 25 gives 40/0.5 = 80.
        float alpha =
                (chroma == 0.0 || lightness == 0.0) ? 0.0f : chroma / (float) Math.sqrt(lightness
                        / 100.0d);

        // Undoes both the 0.9 power and the n-based factor that fromColor applied to reach alpha.
        float t = (float) Math.pow(
                alpha / Math.pow(1.64d - Math.pow(0.29d, viewingConditions.n), 0.73d),
                1.0d / 0.9d);

        float hRad = hue * (float) Math.PI / 180.0f;

        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // Inverts J = 100*(A/Aw)^(c*z) to recover the achromatic signal from lightness.
        float ac = viewingConditions.aw
                * (float) Math.pow(
                lightness / 100.0d, 1d / viewingConditions.c / viewingConditions.z);

        float p1 = eHue * (50000.0f / 13.0f) * viewingConditions.nc * viewingConditions.ncb;
        float p2 = (ac / viewingConditions.nbb);

        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);

        // gamma is the length of (a, b); it solves the chroma and achromatic equations together so
        // that a and b can be rebuilt along the hue direction.
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos
                + 108.0f * t * hSin);

        final float a = gamma * hCos;
        final float b = gamma * hSin;
        // A fixed linear combination recovers the three compressed cone responses from the
        // achromatic signal, a and b.
        final float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        final float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        final float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;

        // Inverse of 400f/(f+27.13): f = 27.13|x|/(400-|x|), where a negative quotient (|x| above
        // 400) is clamped to 0. The result is raised to 1/0.42 and scaled by 100/fl, with the sign
        // restored.
        final float rCBase = (float) Math.max(0, (27.13d * Math.abs(rA)) / (400.0d - Math.abs(rA)));
        final float rC = Math.signum(rA) * (100.0f / viewingConditions.fl)
                * (float) Math.pow(rCBase, 1.0d / 0.42d);
        final float gCBase = (float) Math.max(0, (27.13d * Math.abs(gA)) / (400.0d - Math.abs(gA)));
        final float gC = Math.signum(gA) * (100.0f / viewingConditions.fl)
                * (float) Math.pow(gCBase, 1.0d / 0.42d);
        final float bCBase = (float) Math.max(0, (27.13d * Math.abs(bA)) / (400.0d - Math.abs(bA)));
        final float bC = Math.signum(bA) * (100.0f / viewingConditions.fl)
                * (float) Math.pow(bCBase, 1.0d / 0.42d);
        // Undoes the chromatic adaptation by dividing out each channel's factor.
        final float rF = rC / viewingConditions.rgbD[0];
        final float gF = gC / viewingConditions.rgbD[1];
        final float bF = bC / viewingConditions.rgbD[2];

        final float x = CamUtils.CAM16RGB_TO_XYZ[0][0]*rF + CamUtils.CAM16RGB_TO_XYZ[0][1]*gF + CamUtils.CAM16RGB_TO_XYZ[0][2]*bF;
        final float y = CamUtils.CAM16RGB_TO_XYZ[1][0]*rF + CamUtils.CAM16RGB_TO_XYZ[1][1]*gF + CamUtils.CAM16RGB_TO_XYZ[1][2]*bF;
        final float z = CamUtils.CAM16RGB_TO_XYZ[2][0]*rF + CamUtils.CAM16RGB_TO_XYZ[2][1]*gF + CamUtils.CAM16RGB_TO_XYZ[2][2]*bF;

        // ColorUtils converts the XYZ triple into a packed sRGB colour int.
        return ColorUtils.XYZToColor(
                x,
                y,
                z);
    }

}
