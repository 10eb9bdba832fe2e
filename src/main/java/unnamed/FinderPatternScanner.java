/*
 * Looks in a BitImage for patterns of three runs, each about one module size wide. The caller
 * supplies the run lengths of a horizontal hit ending at a column in a row. findPatternCenter
 * estimates the column centre, cross-checks the same three runs vertically through it, and stores
 * each confirmed hit in candidates. A first sighting is stored and null is returned; a centre
 * comes back only when a later hit lands near an earlier candidate, and then the two are averaged.
 */
package unnamed;

import java.util.ArrayList;

public final class FinderPatternScanner {
    public final BitImage image;
    public final ArrayList candidates;
    public final int originX;
    public final int originY;
    public final int maxWidth;
    public final int maxHeight;
    /**
     * The expected length of one run in pixels; matchesModuleRatio compares each vertical run
     * against it.
     */
    public final float moduleSize;
    /**
     * A scratch array for the vertical run lengths, reused by every findPatternCenter call, so
     * calls on one scanner must not overlap.
     */
    public final int[] stateCounts;

    public FinderPatternScanner(BitImage image, int originX, int originY, int maxWidth, int maxHeight, float moduleSize) {
        this.image = image;
        this.candidates = new ArrayList<>(5);
        this.originX = originX;
        this.originY = originY;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.moduleSize = moduleSize;
        this.stateCounts = new int[3];
    }

    public final boolean matchesModuleRatio(int[] counts) {
        float size = this.moduleSize;
        // Each run must differ from the module size by strictly less than half of it. With size 4
        // the tolerance is 2, so runs of 3, 4 and 5 pass, while 2 or 6 fail.
        float tolerance = size / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(size - counts[i]) >= tolerance) {
                return false;
            }
        }
        return true;
    }

    public final PatternCenter findPatternCenter(int row, int endColumn, int[] stateCount) {
        int first = stateCount[0];
        int middle = stateCount[1];
        int last = stateCount[2];
        int total = first + middle + last;
        // Example: endColumn 20 with runs [3, 4, 3] gives 20 - 3 - 2 = 15.0, and the int cast
        // scans column 15.
        float centerX = endColumn - last - middle / 2.0f;
        int column = (int) centerX;
        // A run that grows past twice the horizontal middle run stops its walk early and then
        // fails the check that follows, which rejects the hit.
        int maxCount = middle * 2;
        BitImage bitImage = this.image;
        int maxRow = bitImage.height;
        int[] counts = this.stateCounts;
        counts[0] = 0;
        counts[1] = 0;
        counts[2] = 0;
        int up = row;
        // The upward walk starts on row itself, so that pixel counts toward the middle run; the
        // downward walk from row + 1 adds to the same counts[1]. Reaching the top edge during the
        // middle run (up < 0) rejects the hit.
        while (up >= 0 && bitImage.isSet(column, up)) {
            int count = counts[1];
            if (count > maxCount) {
                break;
            }
            counts[1] = count + 1;
            up--;
        }
        float centerY = Float.NaN;
        if (up >= 0 && counts[1] <= maxCount) {
            while (up >= 0 && !bitImage.isSet(column, up)) {
                int count = counts[0];
                if (count > maxCount) {
                    break;
                }
                counts[0] = count + 1;
                up--;
            }
            if (counts[0] <= maxCount) {
                int down = row + 1;
                while (down < maxRow && bitImage.isSet(column, down)) {
                    int count = counts[1];
                    if (count > maxCount) {
                        break;
                    }
                    counts[1] = count + 1;
                    down++;
                }
                // Reaching the bottom edge while still in the middle run rejects the hit, because
                // no lower run can then be measured.
                if (down != maxRow && counts[1] <= maxCount) {
                    while (down < maxRow && !bitImage.isSet(column, down)) {
                        int count = counts[2];
                        if (count > maxCount) {
                            break;
                        }
                        counts[2] = count + 1;
                        down++;
                    }
                    int lastCount = counts[2];
                    // The vertical total must differ from the horizontal total by less than 40
                    // percent. With total 10, difference × 5 < 20 allows differences of up to 3.
                    if (lastCount <= maxCount && Math.abs(counts[0] + counts[1] + lastCount - total) * 5 < total * 2 && matchesModuleRatio(counts)) {
                        // down sits just past the lower run, so stepping back by that run and half
                        // the middle run lands in the middle. Example: down 30, lower run 3 and
                        // middle run 4 give 30 - 3 - 2 = 25.
                        centerY = down - counts[2] - counts[1] / 2.0f;
                    }
                }
            }
        }
        if (!Float.isNaN(centerY)) {
            // The module size is estimated from the horizontal runs; [3, 4, 3] gives 10 / 3 ≈
            // 3.33. The same value is the largest x or y distance at which two centres match.
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            ArrayList list = this.candidates;
            for (PatternCenter patternCenter : (ArrayList<PatternCenter>) list) {
                if (Math.abs(centerY - patternCenter.y) <= estimatedModuleSize) {
                    float x = patternCenter.x;
                    if (Math.abs(centerX - x) <= estimatedModuleSize) {
                        float size = patternCenter.moduleSize;
                        float abs = Math.abs(estimatedModuleSize - size);
                        // A candidate still matches when its module size differs by at most 1
                        // pixel or by at most its own size; otherwise the search moves on.
                        if (!(abs <= 1.0f) && !(abs <= size)) {
                            continue;
                        }
                        // a matching candidate was seen before: average the two
                        float combinedX = (x + centerX) / 2.0f;
                        float combinedY = (patternCenter.y + centerY) / 2.0f;
                        return new PatternCenter(combinedX, combinedY, (size + estimatedModuleSize) / 2.0f);
                    }
                }
            }
            // Unmatched hits are appended and kept for later calls; nothing here removes
            // candidates.
            list.add(new PatternCenter(centerX, centerY, estimatedModuleSize));
        }
        return null;
    }
}
