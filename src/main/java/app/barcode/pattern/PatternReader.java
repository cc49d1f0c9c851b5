/*
 * Abstract one-dimensional barcode reader base that holds per-instance scratch buffers for
 * four-run patterns, plus static helpers that work only on their arguments. Two helpers move one
 * counter by one, picking it from a parallel score array. Another checks that the first two of
 * four runs make up a bounded share of the total and that no run is ten times another. The last
 * returns the first reference pattern whose ZXing match variance is low enough.
 */
package app.barcode.pattern;

import com.google.zxing.NotFoundException;
import com.google.zxing.oned.OneDReader;

public abstract class PatternReader extends OneDReader {
    /**
     * Counters for the 4 runs of a pattern.
     */
    public final int[] counters = new int[4];
    /**
     * Buffer of 8 runs.
     */
    public final int[] runs = new int[2 * 4];
    public final float[] weights = new float[4];
    public final float[] errors = new float[4];
    /**
     * Half-size buffers of runs.
     */
    public final int[] halfRuns = new int[runs.length / 2];
    /**
     * Both half buffers are sized from runs, so each holds 4 entries; changing the length of runs
     * changes them too.
     */
    public final int[] halfCounters = new int[runs.length / 2];
    /**
     * Adds one to the entry whose similarity is highest. The strict comparison keeps the lowest
     * index on ties: array {3,3,3} with similarity {0.5,0.9,0.9} becomes {3,4,3}. similarity needs
     * an entry for every index of array.
     */
    public static void incrementLargest(int[] array, float[] similarity) {
        int largestI = 0;
        float largest = similarity[0];
        for (int i = 1; i < array.length; i++) {
            if (similarity[i] > largest) {
                largest = similarity[i];
                largestI = i;
            }
        }
        array[largestI]++;
    }
    /**
     * Subtracts one from the entry whose rectError is lowest, taking the first on ties;
     * {0.2,0.1,0.1} lowers the middle entry. Nothing stops an entry from going below zero.
     */
    public static void decrementSmallest(int[] array, float[] rectError) {
        int smallestI = 0;
        float smallest = rectError[0];
        for (int i = 1; i < array.length; i++) {
            if (rectError[i] < smallest) {
                smallest = rectError[i];
                smallestI = i;
            }
        }
        array[smallestI]--;
    }
    /**
     * Example {4,4,1,1}: the share is 8/10 = 0.8, inside roughly 0.792 to 0.893, and the largest
     * run 4 is under 10 times the smallest 1, so it returns true. {1,1,1,1} gives 0.5 and fails.
     */
    public static boolean isNarrowRatio(int[] runs) {
        // Share of the first two runs in the whole pattern
        int narrowTotal = runs[0] + runs[1];
        // With all-zero runs this is 0/0, which is NaN; NaN fails the range test, so the method
        // returns false.
        float narrowFraction = (float) narrowTotal / (float) (narrowTotal + runs[2] + runs[3]);
        if (!(narrowFraction >= 19f/24f && narrowFraction <= 25f/28f)) {
            // Share out of range
            return false;
        }

        // Now test the ratios of runs:
        int maxRun = Integer.MIN_VALUE;
        // The min and max scan covers every element of runs, not only the four used for the share.
        int minRun = Integer.MAX_VALUE;
        for (int run : runs) {
            if (run > maxRun) {
                maxRun = run;
            }
            if (run < minRun) {
                minRun = run;
            }
        }
        if (maxRun >= 10 * minRun) {
            // Widest run is at least 10x the narrowest
            return false;
        }
        return true;
    }

    /**
     * Tries the patterns in order, capping each run's variance at 0.45, and returns the first
     * index whose total variance is under 0.2. An earlier pattern that is close enough wins over a
     * later, better one. If none passes, it throws NotFoundException.
     */
    public static int findBestMatch(final int[] counters, final int[][] nPatterns)
            throws NotFoundException {
        for (int i = 0; i < nPatterns.length; i++) {
            if (OneDReader.patternMatchVariance(counters, nPatterns[i], 0.45f) < 0.2f) {
                return i;
            }
        }
        throw NotFoundException.getNotFoundInstance();
    }
}
