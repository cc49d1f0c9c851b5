/*
 * Static helpers that reduce a text recognition result to a tilt angle and a confidence score.
 * Both walk every line of every block and fold each value in with sum = (sum + value) / 2, so
 * later values weigh more and even a single value comes out halved. Any exception during the walk,
 * such as a null result or a line with fewer than two corner points, makes the method return 0.
 */
package com.talbetro.valvovo.custom_camera.recognition;

import java.util.List;

import textrecognition.TextRecognitionResult;

public class FaceMetrics {
    // Running average of the line tilt, estimated from the first two corner points of each line.
    public static float getSkewAngle(TextRecognitionResult result) {
        float sum = 0;
        try {
            for (TextRecognitionResult.TextResultBlock block : result.getTextBlocks()) {
                for (TextRecognitionResult.TextResultLine lines : block.getLines()) {
                    float lineA = Math.abs(lines.cornerPoints[0].x - lines.cornerPoints[1].x);
                    float lineB = Math.abs(lines.cornerPoints[0].y - lines.cornerPoints[1].y);
                    float lineC = lineA + lineB;
                    // The slope becomes degrees by the share of vertical offset: dx 30 and dy 10
                    // give 90*10/40 = 22.5. A flat line gives 0 and a vertical one 90. Coinciding
                    // corners give 0/0, which is NaN in float arithmetic and carries into every
                    // later sum.
                    float height = 90 * lineB / lineC;
                    boolean end = lines.cornerPoints[1].y - lines.cornerPoints[0].y >= 0;
                    // The sign follows the second corner: a larger y than the first corner gives a
                    // positive angle.
                    float angle = end ? height : -height;
                    // Angles 20 then 10 give 10 after the first line and 10 after the second.
                    sum = (sum + angle) / 2;
                }
            }
            return sum;
        } catch (Exception ignored) {
            return 0;
        }
    }

    public static float getAverageConfidence(TextRecognitionResult result) {
        float sum = 0;
        try {
            for (TextRecognitionResult.TextResultBlock block : result.getTextBlocks()) {


                for (TextRecognitionResult.TextResultLine lines : block.getLines()) {
                    List<TextRecognitionResult.TextResultElement> elements;
                    // Only the read of the words reference happens under the line's lock; the
                    // iteration below runs after the lock is released.
                    synchronized (lines) {
                        elements = lines.words;
                    }
                    for (TextRecognitionResult.TextResultElement w3 : elements) {
                        try {
                            // An element whose read throws is skipped and leaves the sum
                            // unchanged; confidences 0.8 then 0.6 give 0.4, then 0.5.
                            sum = (sum + w3.confidence) / 2;
                        } catch (Exception ignored) {
                        }
                    }
                }
            }
            return sum;
        } catch (Exception ignored) {
            return 0;
        }
    }
}
