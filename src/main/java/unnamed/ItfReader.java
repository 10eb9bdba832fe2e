/*
 * Decodes one pixel row as an ITF (interleaved 2 of 5) barcode on top of zxing's one-dimensional
 * reader types. decodeRow finds the start guard from the first set pixel, derives the narrow bar
 * width from it and checks the quiet zone. It then reverses the row to find the end guard the same
 * way, and reverses the row back. Pixels between the guards are read ten runs at a time into two
 * digits, and the text is accepted by length before a result is returned. narrowLineWidth is set
 * in decodeRow before validateQuietZone reads it.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.EnumMap;

public final class ItfReader extends OneDReader {
    public static final int[] DEFAULT_ALLOWED_LENGTHS = {6, 8, 10, 12, 14};
    public static final int[] START_PATTERN = {1, 1, 1, 1};
    public static final int[] END_PATTERN = {1, 1, 3};
    // Bar widths for the digits 0 to 9
    public static final int[][] PATTERNS = {{1, 1, 3, 3, 1}, {3, 1, 1, 1, 3}, {1, 3, 1, 1, 3}, {3, 3, 1, 1, 1},
            {1, 1, 3, 1, 3}, {3, 1, 3, 1, 1}, {1, 3, 3, 1, 1}, {1, 1, 1, 3, 3}, {3, 1, 1, 3, 1}, {1, 3, 1, 3, 1}};
    public int narrowLineWidth;

    /**
     * Compares five run widths with each digit pattern, allowing at most 0.78 variance per
     * element, and keeps the lowest total variance under 0.38. Only a strictly smaller variance
     * replaces the best match, so on a tie the lower digit wins. For example, runs {2,2,6,6,2}
     * have the same proportions as digit 0's {1,1,3,3,1}. If nothing matches below the limit,
     * NotFoundException is thrown.
     */
    public static int decodeDigit(int[] counters) throws NotFoundException {
        float bestVariance = 0.38f;
        int bestMatch = -1;
        for (int i = 0; i < 10; i++) {
            float patternMatchVariance = OneDReader.patternMatchVariance(counters, PATTERNS[i], 0.78f);
            if (patternMatchVariance < bestVariance) {
                bestMatch = i;
                bestVariance = patternMatchVariance;
            }
        }
        if (bestMatch < 0) {
            throw NotFoundException.c;
        }
        return bestMatch;
    }

    /**
     * Counts alternating runs from rowOffset, starting with a set pixel. Once every slot is filled
     * and the color changes, the runs are tested against the pattern, and a match returns the
     * start and the exclusive end position. A row that ends without a match throws
     * NotFoundException.
     */
    public static int[] findGuardPattern(int rowOffset, BitRow bitRow, int[] pattern) throws NotFoundException {
        int length = pattern.length;
        int[] counters = new int[length];
        int size = bitRow.size;
        int patternStart = rowOffset;
        boolean isWhite = false;
        int counterPosition = 0;
        for (int x = rowOffset; x < size; x++) {
            if (bitRow.get(x) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                int lastCounter = length - 1;
                if (counterPosition == lastCounter) {
                    if (OneDReader.patternMatchVariance(counters, pattern, 0.78f) < 0.38f) {
                        return new int[]{patternStart, x};
                    }
                    // On a miss the first bar and space are dropped: for START_PATTERN, runs
                    // {a,b,c,d} become {c,d,0,0}, the position drops to 2 and the new run starts
                    // there, which keeps the bar-first order.
                    patternStart += counters[0] + counters[1];
                    int shiftedLength = length - 2;
                    System.arraycopy(counters, 2, counters, 0, shiftedLength);
                    counters[shiftedLength] = 0;
                    counters[lastCounter] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        throw NotFoundException.c;
    }

    @Override
    public final NamedBlob decodeRow(int rowNumber, BitRow bitRow, EnumMap enumMap) throws FormatException, NotFoundException {
        int size = bitRow.size;
        int nextSet = bitRow.getNextSet(0);
        if (nextSet == size) {
            throw NotFoundException.c;
        }
        int[] startRange = findGuardPattern(nextSet, bitRow, START_PATTERN);
        int startEnd = startRange[1];
        int startBegin = startRange[0];
        // The start guard is four narrow elements, so a 12-pixel guard gives a width of 3.
        this.narrowLineWidth = (startEnd - startBegin) / 4;
        validateQuietZone(bitRow, startBegin);
        // Reversing lets the same forward search find the end guard from the far edge. The finally
        // block reverses the row back even if that search throws, because the caller's BitRow is
        // changed in place.
        bitRow.reverse();
        int[] endRange;
        try {
            int reversedSize = bitRow.size;
            int reversedNextSet = bitRow.getNextSet(0);
            if (reversedNextSet == reversedSize) {
                throw NotFoundException.c;
            }
            endRange = findGuardPattern(reversedNextSet, bitRow, END_PATTERN);
            validateQuietZone(bitRow, endRange[0]);
            // Map the end pattern back to the unreversed row
            int reversedStart = endRange[0];
            int rowSize = bitRow.size;
            // For a 100-pixel row, a reversed range [5,10) becomes [90,95). reversedStart keeps
            // the old start because endRange[0] is overwritten first.
            endRange[0] = rowSize - endRange[1];
            endRange[1] = rowSize - reversedStart;
        } finally {
            bitRow.reverse();
        }
        StringBuilder stringBuilder = new StringBuilder(20);
        int payloadStart = startRange[1];
        int payloadEnd = endRange[0];
        int[] counterDigitPair = new int[10];
        int[] counterBlack = new int[5];
        int[] counterWhite = new int[5];
        // Each step reads ten runs. The five bars (even indexes) give the first digit and the five
        // interleaved spaces (odd indexes) give the second, so the text length is always even.
        while (payloadStart < payloadEnd) {
            OneDReader.recordPattern(payloadStart, bitRow, counterDigitPair);
            for (int k = 0; k < 5; k++) {
                int twoK = k * 2;
                counterBlack[k] = counterDigitPair[twoK];
                counterWhite[k] = counterDigitPair[twoK + 1];
            }
            // Adding 48 turns the digits 0 to 9 into the characters '0' to '9'.
            stringBuilder.append((char) (decodeDigit(counterBlack) + 48));
            stringBuilder.append((char) (decodeDigit(counterWhite) + 48));
            // Advances past the total width of the ten runs to the next digit pair.
            for (int k = 0; k < 10; k++) {
                payloadStart += counterDigitPair[k];
            }
        }
        String resultString = stringBuilder.toString();
        int[] allowedLengths;
        // A caller hint of allowed lengths replaces the defaults; without hints, or without that
        // key, the defaults apply.
        if (enumMap != null) {
            allowedLengths = (int[]) enumMap.get(DecodeHintType.ALLOWED_LENGTHS);
        } else {
            allowedLengths = null;
        }
        if (allowedLengths == null) {
            allowedLengths = DEFAULT_ALLOWED_LENGTHS;
        }
        int length = resultString.length();
        int allowedCount = allowedLengths.length;
        boolean lengthOk = false;
        int maxAllowedLength = 0;
        // A length passes if it equals any allowed value or exceeds the largest one. With the
        // defaults, 10 and 16 pass while 4 fails, and an empty result fails unless 0 is listed.
        for (int index = 0; index < allowedCount; index++) {
            int allowedLength = allowedLengths[index];
            if (length == allowedLength) {
                lengthOk = true;
                break;
            }
            if (allowedLength > maxAllowedLength) {
                maxAllowedLength = allowedLength;
            }
        }
        if (!lengthOk && length > maxAllowedLength) {
            lengthOk = true;
        }
        if (!lengthOk) {
            throw FormatException.a();
        }
        Point2[] point2Arr = new Point2[2];
        // The points mark the end of the start guard and the start of the end guard on this row.
        point2Arr[0] = new Point2((float) startRange[1], (float) rowNumber);
        point2Arr[1] = new Point2((float) endRange[0], (float) rowNumber);
        return new NamedBlob(resultString, null, point2Arr, BarcodeFormat.ITF);
    }

    // Requires a quiet zone of ten narrow line widths (or up to the row start) before the pattern
    public final void validateQuietZone(BitRow bitRow, int startPattern) throws NotFoundException {
        // With a narrow width of 3, a pattern at 50 needs pixels 20 to 49 unset, and one at 20
        // needs all of 0 to 19. A set pixel stops the count below min and throws.
        int min = Math.min(this.narrowLineWidth * 10, startPattern);
        int position = startPattern - 1;
        int quietCount = 0;
        while (quietCount < min && position >= 0 && !bitRow.get(position)) {
            quietCount++;
            position--;
        }
        if (quietCount != min) {
            throw NotFoundException.c;
        }
    }
}
