/*
 * Gives a ZXing one-dimensional reader subclass shared scratch arrays and static helpers for count
 * arrays. The helpers sum counts, add one to the count with the highest score or remove one from
 * the count with the lowest score, and check a four-count pattern against a share-and-spread rule.
 */
package unnamed;

import com.google.zxing.oned.OneDReader;

public abstract class ColorHistogram extends OneDReader {
    public final int[] pairCounts = new int[4];
    public final int[] symbolCounts = new int[8];
    public final float[] pairWeights = new float[4];
    public final float[] pairScores = new float[4];
    /**
     * Each half array has length 4, which is half of symbolCounts' 8.
     */
    public final int[] leftCounts = new int[symbolCounts.length / 2];
    public final int[] rightCounts = new int[symbolCounts.length / 2];

    public ColorHistogram() {
    }

    public static int sumCounts(int[] counts) {
        int sum = 0;
        for (int count : counts) {
            sum += count;
        }
        return sum;
    }

    /**
     * Only indexes below counts.length are scanned, so scores must be at least that long. On ties
     * the earliest index wins, so for scores {1, 1} counts[0] is the one lowered.
     */
    public static void decrementMinimum(float[] scores, int[] counts) {
        int minIndex = 0;
        float min = scores[0];
        for (int i = 1; i < counts.length; ++i) {
            float score = scores[i];
            if (score < min) {
                min = score;
                minIndex = i;
            }
        }
        --counts[minIndex];
    }

    /**
     * Mirrors decrementMinimum: the earliest highest score picks the count that is raised.
     */
    public static void incrementMaximum(float[] scores, int[] counts) {
        int maxIndex = 0;
        float max = scores[0];
        for (int i = 1; i < counts.length; ++i) {
            float score = scores[i];
            if (score > max) {
                max = score;
                maxIndex = i;
            }
        }
        ++counts[maxIndex];
    }

    /**
     * Expects at least four counts. right is the total of the first four, so the test is the share
     * held by the first two. For example, {4, 4, 1, 1} gives 8 / 10 = 0.8, which is in range, and
     * max 4 < 10 * min 1, so the result is true.
     */
    public static boolean isValidRatio(int[] counts) {
        int left = counts[0] + counts[1];
        int right = counts[2] + left + counts[3];
        float expected = left / (float) right;
        if (expected < 0.7916667f || expected > 0.89285713f) {
            return false;
        }

        // largest count must stay under ten times the smallest
        int min = Integer.MAX_VALUE;
        int max = Integer.MIN_VALUE;
        for (int count : counts) {
            if (count > max) {
                max = count;
            }
            if (count < min) {
                min = count;
            }
        }
        return max < 10 * min;
    }

}
