/*
 * Decodes a Code 93 barcode from one row of pixels. b() slides a six-run window of bar and space
 * widths along the row until it matches the start asterisk. It then reads one character pattern
 * after another, looking each up in the paired ALPHABET and CHARACTER_ENCODINGS tables, until it
 * reaches the stop asterisk. The two trailing check characters are verified and removed, the shift
 * characters a to d are expanded to full ASCII, and the text is returned with points at the
 * centres of the start and stop patterns. The counters and decodedChars buffers are instance
 * fields reused by every call on the same reader.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Arrays;
import java.util.EnumMap;

public final class Code93Reader extends OneDReader {
    public final StringBuilder decodedChars = new StringBuilder(20);
    public final int[] counters = new int[6];
    /**
     * Index i of ALPHABET pairs with index i of CHARACTER_ENCODINGS; the final '*' pairs with 350,
     * the same value as ASTERISK_ENCODING.
     */
    public static final char[] ALPHABET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".toCharArray();
    public static final int[] CHARACTER_ENCODINGS = {276, 328, 324, 322, 296, 292, 290, 336, 274, 266, 424, 420, 418, 404, 402, 394, 360, 356, 354, 308, 282, 344, 332, 326, 300, 278, 436, 434, 428, 422, 406, 410, 364, 358, 310, 314, 302, 468, 466, 458, 366, 374, 430, 294, 474, 470, 306, 350};
    public static final int ASTERISK_ENCODING = 350;

    /**
     * Sums the alphabet indices of the characters before checkPosition, weighted 1, 2 and so on
     * starting from the nearest one, with the weight restarting at 1 after weightMax. The
     * character at checkPosition must then equal ALPHABET[total % 47]. For AB checked at position
     * 2: B (11) times 1 plus A (10) times 2 gives 31, so the check character must be 'V'.
     */
    public static void checkChecksum(CharSequence result, int checkPosition, int weightMax) throws ChecksumException {
        int weight = 1;
        int total = 0;
        for (int pos = checkPosition - 1; pos >= 0; pos--) {
            total += "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%abcd*".indexOf(result.charAt(pos)) * weight;
            weight++;
            if (weight > weightMax) {
                weight = 1;
            }
        }
        int expected = total % 47;
        char[] alphabet = ALPHABET;
        if (result.charAt(checkPosition) != alphabet[expected]) {
            throw ChecksumException.getChecksumInstance();
        }
    }

    public static int patternValue(int[] counters) {
        int length = counters.length;
        int sum = 0;
        for (int counter : counters) {
            sum += counter;
        }
        int pattern = 0;
        for (int index = 0; index < length; index++) {
            // Scales each run to modules of a nine-module character and rounds; any run outside 1
            // to 4 modules rejects the pattern. Even indices are bars and append 1 bits, odd
            // indices are spaces and append 0 bits. For example, runs {2,2,2,2,2,8} scale to
            // {1,1,1,1,1,4} and give binary 101010000, which is 336.
            int round = Math.round(counters[index] * 9.0f / sum);
            if (round < 1 || round > 4) {
                return -1;
            }
            if ((index & 1) == 0) {
                for (int bit = 0; bit < round; bit++) {
                    pattern = (pattern << 1) | 1;
                }
            } else {
                pattern <<= round;
            }
        }
        return pattern;
    }

    @Override // unnamed.OneDReader
    public final NamedBlob b(int rowNumber, BitRow bitRow, EnumMap hints) throws ChecksumException, FormatException, NotFoundException {
        int end = bitRow.size;
        // Scanning starts at the first bar, so patternStart marks where the current window begins.
        int rowOffset = bitRow.nextSet(0);
        int[] counters = this.counters;
        Arrays.fill(counters, 0);
        int patternLength = counters.length;
        boolean isWhite = false;
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (; rowOffset < end; rowOffset++) {
            // True while the pixel continues the current run: black while counting a bar, white
            // while counting a space.
            if (bitRow.get(rowOffset) ^ isWhite) {
                counters[counterPosition]++;
            } else {
                int lastPosition = patternLength - 1;
                if (counterPosition == lastPosition) {
                    // With all six slots filled, the window holds one candidate character, which
                    // is tested against the start asterisk.
                    if (patternValue(counters) == ASTERISK_ENCODING) {
                        // Start asterisk found: decode characters until the stop asterisk
                        int[] start = {patternStart, rowOffset};
                        // Skips the gap after the start pattern to reach the first bar of the next
                        // character.
                        int nextStart = bitRow.nextSet(start[1]);
                        Arrays.fill(counters, 0);
                        StringBuilder sb = this.decodedChars;
                        sb.setLength(0);
                        while (true) {
                            // OneDReader.d refills counters from nextStart before each character
                            // is looked up.
                            OneDReader.d(nextStart, bitRow, counters);
                            int pattern = patternValue(counters);
                            if (pattern < 0) {
                                throw NotFoundException.INSTANCE;
                            }
                            int index = 0;
                            while (true) {
                                int[] encodings = CHARACTER_ENCODINGS;
                                if (index >= encodings.length) {
                                    throw NotFoundException.INSTANCE;
                                }
                                if (encodings[index] == pattern) {
                                    char c = ALPHABET[index];
                                    sb.append(c);
                                    // scanEnd is the column just past this character's six runs,
                                    // and afterPattern is the next bar after it.
                                    int scanEnd = nextStart;
                                    for (int counter : counters) {
                                        scanEnd += counter;
                                    }
                                    int afterPattern = bitRow.nextSet(scanEnd);
                                    if (c == '*') {
                                        // The stop asterisk is not part of the text; nextStart
                                        // still points at its start, which the end point uses.
                                        sb.deleteCharAt(sb.length() - 1);
                                        int lastPatternSize = 0;
                                        for (int counter : counters) {
                                            lastPatternSize += counter;
                                        }
                                        // A bar must follow the stop pattern, so running off the
                                        // row or landing on an unset pixel rejects the read.
                                        if (afterPattern == bitRow.size || !bitRow.get(afterPattern)) {
                                            throw NotFoundException.INSTANCE;
                                        }
                                        // Two check characters are required, so fewer than two
                                        // decoded characters cannot be valid.
                                        if (sb.length() < 2) {
                                            throw NotFoundException.INSTANCE;
                                        }
                                        int length = sb.length();
                                        // The first check character covers the data with weights
                                        // up to 20. The second covers the data plus the first
                                        // check character, with weights up to 15. Both are then
                                        // dropped.
                                        checkChecksum(sb, length - 2, 20);
                                        checkChecksum(sb, length - 1, 15);
                                        sb.setLength(sb.length() - 2);
                                        int encodedLength = sb.length();
                                        StringBuilder decoded = new StringBuilder(encodedLength);
                                        // Expand the shift characters a-d into full ASCII
                                        for (int pos = 0; pos < encodedLength; pos++) {
                                            char charAt = sb.charAt(pos);
                                            if (charAt >= 'a' && charAt <= 'd') {
                                                // A shift character needs a following character, so
                                                // one at the very end is a format error.
                                                if (pos >= encodedLength - 1) {
                                                    throw FormatException.getFormatInstance();
                                                }
                                                pos++;
                                                int next = sb.charAt(pos);
                                                char expanded;
                                                switch (charAt) {
                                                    case 'a':
                                                        if (next < 'A' || next > 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                        // For example, shift a with 'A' (65) gives 1, and
                                                        // with 'Z' gives 26.
                                                        expanded = (char) (next - 64);
                                                        break;
                                                    case 'b':
                                                        if (next >= 'A' && next <= 'E') {
                                                            // Each band maps onto a different range: 'A' gives
                                                            // 27, 'F' gives ';' (59), 'K' gives '[' (91), 'P'
                                                            // gives '{' (123), and any of 'T' to 'Z' gives 127.
                                                            expanded = (char) (next - 38);
                                                        } else if (next >= 'F' && next <= 'J') {
                                                            expanded = (char) (next - 11);
                                                        } else if (next >= 'K' && next <= 'O') {
                                                            expanded = (char) (next + 16);
                                                        } else if (next >= 'P' && next <= 'S') {
                                                            expanded = (char) (next + 43);
                                                        } else {
                                                            if (next < 'T' || next > 'Z') {
                                                                throw FormatException.getFormatInstance();
                                                            }
                                                            expanded = 127;
                                                        }
                                                        break;
                                                    case 'c':
                                                        if (next >= 'A' && next <= 'O') {
                                                            // 'A' (65) gives '!' (33) up to 'O', which gives
                                                            // '/'; outside that range only 'Z' is accepted,
                                                            // giving ':'.
                                                            expanded = (char) (next - 32);
                                                        } else {
                                                            if (next != 'Z') {
                                                                throw FormatException.getFormatInstance();
                                                            }
                                                            expanded = ':';
                                                        }
                                                        break;
                                                    case 'd':
                                                        if (next < 'A' || next > 'Z') {
                                                            throw FormatException.getFormatInstance();
                                                        }
                                                        // 'A' gives 'a', so this shift produces lower-case
                                                        // letters.
                                                        expanded = (char) (next + 32);
                                                        break;
                                                    default:
                                                        expanded = '\0';
                                                        break;
                                                }
                                                decoded.append(expanded);
                                            } else {
                                                decoded.append(charAt);
                                            }
                                        }
                                        String text = decoded.toString();
                                        // The x of the first point is the midpoint of the start
                                        // pattern and the x of the second is the midpoint of the
                                        // stop pattern, both on row rowNumber.
                                        float left = (start[1] + start[0]) / 2.0f;
                                        Point2[] points = new Point2[2];
                                        float y = rowNumber;
                                        points[0] = new Point2(left, y);
                                        points[1] = new Point2(lastPatternSize / 2.0f + nextStart, y);
                                        return new NamedBlob(text, null, points, BarcodeFormat.CODE_93);
                                    }
                                    nextStart = afterPattern;
                                    break;
                                }
                                index++;
                            }
                        }
                    }
                    // Not a start pattern: the oldest bar and space are dropped, the other four
                    // runs shift down two slots, and counting continues in slot 4, so slot 0 is
                    // always a bar.
                    patternStart += counters[0] + counters[1];
                    int shiftLength = patternLength - 2;
                    System.arraycopy(counters, 2, counters, 0, shiftLength);
                    counters[shiftLength] = 0;
                    counters[lastPosition] = 0;
                    counterPosition--;
                } else {
                    counterPosition++;
                }
                // The pixel that ended the previous run is the first pixel of the new one.
                counters[counterPosition] = 1;
                isWhite = !isWhite;
            }
        }
        // Reached when the row ends without a start asterisk.
        throw NotFoundException.INSTANCE;
    }
}
