package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;
import com.google.zxing.ResultPoint;
import com.google.zxing.ResultPointCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;

/**
 * <p>Encapsulates functionality and implementation that is common to UPC and EAN families
 * of one-dimensional barcodes.</p>
 */
public abstract class UPCEANReader extends OneDReader {
    
    /**
     * Guards are bar-space-bar runs of one module each; the middle pattern has five single-module
     * runs.
     */
    public static final int[] START_END_PATTERN = {1, 1, 1};
    public static final int[] MIDDLE_PATTERN = {1, 1, 1, 1, 1};
    /**
     * Each digit is four runs adding up to 7 modules; digit 0 is 3+2+1+1.
     */
    public static final int[][] L_PATTERNS = {
        {3, 2, 1, 1},
        {2, 2, 2, 1},
        {2, 1, 2, 2},
        {1, 4, 1, 1},
        {1, 1, 3, 2},
        {1, 2, 3, 1},
        {1, 1, 1, 4},
        {1, 3, 1, 2},
        {1, 2, 1, 3},
        {3, 1, 1, 2}
    };
    /**
     * {@link #L_PATTERNS} followed by the same patterns reversed.
     */
    public static final int[][] L_AND_G_PATTERNS;
    static {
        // Indexes 0-9 hold the L patterns and 10-19 the G patterns, so index 13 means digit 3 in G
        // form. Digit 0's {3,2,1,1} becomes {1,1,2,3} at index 10.
        L_AND_G_PATTERNS = new int[20][];
        System.arraycopy(L_PATTERNS, 0, L_AND_G_PATTERNS, 0, 10);
        for (int i = 10; i < 20; i++) {
            int[] widths = L_PATTERNS[i - 10];
            int[] reversedWidths = new int[widths.length];
            for (int j = 0; j < widths.length; j++) {
                reversedWidths[j] = widths[widths.length - j - 1];
            }
            L_AND_G_PATTERNS[i] = reversedWidths;
        }
    }

    public final StringBuilder decodeRowStringBuilder;
    public final JsonOptionsFactory extensionReader;
    public final JsonOptionsFactory countryIdentifier;

    /**
     * The builder is reused by every decodeRow call and cleared each time, so one instance must
     * decode only one row at a time.
     */
    public UPCEANReader() {
        decodeRowStringBuilder = new StringBuilder(20);
        extensionReader = new JsonOptionsFactory(2);
        countryIdentifier = new JsonOptionsFactory(21);
    }

    /**
     * Keeps searching to the right until a start guard has a clear quiet zone before it. If none
     * is found, findGuardPattern throws NotFoundException at the row's end.
     */
    public static int[] findStartGuardPattern(BitBuffer row) throws NotFoundException {
        boolean foundStart = false;
        int[] startRange = null;
        int nextStart = 0;
        int[] counters = new int[START_END_PATTERN.length];
        while (!foundStart) {
            Arrays.fill(counters, 0, START_END_PATTERN.length, 0);
            startRange = findGuardPattern(row, nextStart, false, START_END_PATTERN, counters);
            int start = startRange[0];
            nextStart = startRange[1];
            // Make sure there is a quiet zone at least as big as the start pattern before the barcode.
            // If this check would run off the left edge of the image, do not accept this barcode,
            // as it is very likely to be a false positive.
            int quietStart = start - (nextStart - start);
            if (quietStart >= 0) {
                foundStart = row.isRangeUnset(quietStart, start);
            }
        }
        return startRange;
    }

    @Override
    public NamedBlob decodeRow(int rowNumber, BitBuffer row, EnumMap hints) throws NotFoundException, ChecksumException, FormatException {
        return decodeRow(rowNumber, row, findStartGuardPattern(row), hints);
    }

    /**
     * <p>Like {@link #decodeRow(int, BitBuffer, EnumMap)}, but
     * allows caller to inform method about where the UPC/EAN start pattern is
     * found. This allows this to be computed once and reused across many implementations.</p>
     *
     * @param rowNumber row index into the image
     * @param row encoding of the row of the barcode image
     * @param startGuardRange start/end column where the opening start pattern was found
     * @param hints optional hints that influence decoding
     * @return {@link NamedBlob} encapsulating the result of decoding a barcode in the row
     * @throws NotFoundException if no potential barcode is found
     * @throws ChecksumException if a potential barcode is found but does not pass its checksum
     * @throws FormatException if a potential barcode is found but format is invalid
     */
    public NamedBlob decodeRow(int rowNumber,
                                BitBuffer row,
                                int[] startGuardRange,
                                EnumMap hints)
            throws NotFoundException, ChecksumException, FormatException {

        ResultPointCallback resultPointCallback = hints == null ? null : (ResultPointCallback) hints.get(DecodeHintType.NEED_RESULT_POINT_CALLBACK);
        if (resultPointCallback != null) {
            resultPointCallback.foundPossibleResultPoint(new ResultPoint((startGuardRange[0] + startGuardRange[1]) / 2.0f, rowNumber));
        }

        StringBuilder result = decodeRowStringBuilder;
        // Clears text left from the previous row.
        result.setLength(0);
        int endStart = decodeMiddle(row, startGuardRange, result);

        int[] endRange = findEndGuardPattern(row, endStart);

        // Make sure there is a quiet zone at least as big as the end pattern after the barcode. The
        // spec might want more whitespace, but in practice this is the maximum we can count on.
        int end = endRange[1];
        // For an end guard from 100 to 103, quietEnd is 106. It must lie inside the row and
        // columns 103 to 106 must be unset; reaching the last column also rejects the barcode.
        int quietEnd = end + (end - endRange[0]);
        if (quietEnd >= row.size || !row.isRangeUnset(end, quietEnd)) {
            throw NotFoundException.c;
        }

        String resultString = result.toString();
        // UPC/EAN should never be less than 8 chars anyway
        if (resultString.length() < 8) {
            throw FormatException.a();
        }
        // A non-digit character makes checkChecksum throw FormatException rather than return
        // false.
        if (!checkChecksum(resultString)) {
            throw ChecksumException.a();
        }

        // Each result point sits at the middle of a guard pattern, on this row's y.
        float left = (float) (startGuardRange[1] + startGuardRange[0]) / 2.0f;
        float right = (float) (endRange[1] + endRange[0]) / 2.0f;
        BarcodeFormat format = getBarcodeFormat();
        
        ColorStop point1 = new ColorStop(left, (float) rowNumber);
        ColorStop point2 = new ColorStop(right, (float) rowNumber);
        
        ColorStop[] pointsCopy = { point1, point2 };
        NamedBlob decodeResult = new NamedBlob(resultString,
                null, // no natural byte representation for these barcodes
                pointsCopy,
                format);

        int extensionLength = 0;

        // The extension is optional: a ReaderException leaves the main result as is and
        // extensionLength at 0.
        try {
            NamedBlob extensionResult = extensionReader.decodeExtension(rowNumber, endRange[1], row);

            decodeResult.putAttribute(ResultMetadataType.UPC_EAN_EXTENSION, extensionResult.name);

            EnumMap extensionAttributes = extensionResult.attributes;
            if (extensionAttributes != null) {
                Map attributes = decodeResult.attributes;
                if (attributes == null) {
                    decodeResult.attributes = extensionAttributes;
                } else {
                    attributes.putAll(extensionAttributes);
                }
            }
            
            ColorStop[] extensionPoints = extensionResult.items;
            // Main barcode points come first and extension points follow.
            ColorStop[] resultPoints = decodeResult.items;
            if (resultPoints == null) {
                decodeResult.items = extensionPoints;
            } else if (extensionPoints != null && extensionPoints.length > 0) {
                ColorStop[] combinedPoints = new ColorStop[resultPoints.length + extensionPoints.length];
                System.arraycopy(resultPoints, 0, combinedPoints, 0, resultPoints.length);
                System.arraycopy(extensionPoints, 0, combinedPoints, resultPoints.length, extensionPoints.length);
                decodeResult.items = combinedPoints;
            }
            extensionLength = extensionResult.name.length();
            
        } catch (ReaderException ignored) {
        }

        // When there is no extension, extensionLength is 0. The allowed list must therefore
        // contain 0 for barcodes without an extension to pass.
        int[] allowedExtensions = hints == null ? null : (int[]) hints.get(DecodeHintType.ALLOWED_EAN_EXTENSIONS);
        if (allowedExtensions != null) {
            boolean valid = false;
            for (int length : allowedExtensions) {
                if (extensionLength == length) {
                    valid = true;
                    break;
                }
            }
            if (!valid) {
                throw NotFoundException.c;
            }
        }

        if (format == BarcodeFormat.EAN_13 || format == BarcodeFormat.UPC_A) {
            // Fill the country prefix table on first use, then look up the first three digits.
            synchronized (countryIdentifier) {
                // Ranges must be added in ascending start order, because the lookup below stops at
                // the first range starting above the prefix.
                if (((ArrayList) countryIdentifier.ranges).isEmpty()) {
                    countryIdentifier.add("US/CA", new int[]{0, 19});
                    countryIdentifier.add("US", new int[]{30, 39});
                    countryIdentifier.add("US/CA", new int[]{60, 139});
                    countryIdentifier.add("FR", new int[]{300, 379});
                    countryIdentifier.add("BG", new int[]{380});
                    countryIdentifier.add("SI", new int[]{383});
                    countryIdentifier.add("HR", new int[]{385});
                    countryIdentifier.add("BA", new int[]{387});
                    countryIdentifier.add("DE", new int[]{400, 440});
                    countryIdentifier.add("JP", new int[]{450, 459});
                    countryIdentifier.add("RU", new int[]{460, 469});
                    countryIdentifier.add("TW", new int[]{471});
                    countryIdentifier.add("EE", new int[]{474});
                    countryIdentifier.add("LV", new int[]{475});
                    countryIdentifier.add("AZ", new int[]{476});
                    countryIdentifier.add("LT", new int[]{477});
                    countryIdentifier.add("UZ", new int[]{478});
                    countryIdentifier.add("LK", new int[]{479});
                    countryIdentifier.add("PH", new int[]{480});
                    countryIdentifier.add("BY", new int[]{481});
                    countryIdentifier.add("UA", new int[]{482});
                    countryIdentifier.add("MD", new int[]{484});
                    countryIdentifier.add("AM", new int[]{485});
                    countryIdentifier.add("GE", new int[]{486});
                    countryIdentifier.add("KZ", new int[]{487});
                    countryIdentifier.add("HK", new int[]{489});
                    countryIdentifier.add("JP", new int[]{490, 499});
                    countryIdentifier.add("GB", new int[]{500, 509});
                    countryIdentifier.add("GR", new int[]{520});
                    countryIdentifier.add("LB", new int[]{528});
                    countryIdentifier.add("CY", new int[]{529});
                    countryIdentifier.add("MK", new int[]{531});
                    countryIdentifier.add("MT", new int[]{535});
                    countryIdentifier.add("IE", new int[]{539});
                    countryIdentifier.add("BE/LU", new int[]{540, 549});
                    countryIdentifier.add("PT", new int[]{560});
                    countryIdentifier.add("IS", new int[]{569});
                    countryIdentifier.add("DK", new int[]{570, 579});
                    countryIdentifier.add("PL", new int[]{590});
                    countryIdentifier.add("RO", new int[]{594});
                    countryIdentifier.add("HU", new int[]{599});
                    countryIdentifier.add("ZA", new int[]{600, 601});
                    countryIdentifier.add("GH", new int[]{603});
                    countryIdentifier.add("BH", new int[]{608});
                    countryIdentifier.add("MU", new int[]{609});
                    countryIdentifier.add("MA", new int[]{611});
                    countryIdentifier.add("DZ", new int[]{613});
                    countryIdentifier.add("KE", new int[]{616});
                    countryIdentifier.add("CI", new int[]{618});
                    countryIdentifier.add("TN", new int[]{619});
                    countryIdentifier.add("SY", new int[]{621});
                    countryIdentifier.add("EG", new int[]{622});
                    countryIdentifier.add("LY", new int[]{624});
                    countryIdentifier.add("JO", new int[]{625});
                    countryIdentifier.add("IR", new int[]{626});
                    countryIdentifier.add("KW", new int[]{627});
                    countryIdentifier.add("SA", new int[]{628});
                    countryIdentifier.add("AE", new int[]{629});
                    countryIdentifier.add("FI", new int[]{640, 649});
                    countryIdentifier.add("CN", new int[]{690, 695});
                    countryIdentifier.add("NO", new int[]{700, 709});
                    countryIdentifier.add("IL", new int[]{729});
                    countryIdentifier.add("SE", new int[]{730, 739});
                    countryIdentifier.add("GT", new int[]{740});
                    countryIdentifier.add("SV", new int[]{741});
                    countryIdentifier.add("HN", new int[]{742});
                    countryIdentifier.add("NI", new int[]{743});
                    countryIdentifier.add("CR", new int[]{744});
                    countryIdentifier.add("PA", new int[]{745});
                    countryIdentifier.add("DO", new int[]{746});
                    countryIdentifier.add("MX", new int[]{750});
                    countryIdentifier.add("CA", new int[]{754, 755});
                    countryIdentifier.add("VE", new int[]{759});
                    countryIdentifier.add("CH", new int[]{760, 769});
                    countryIdentifier.add("CO", new int[]{770});
                    countryIdentifier.add("UY", new int[]{773});
                    countryIdentifier.add("PE", new int[]{775});
                    countryIdentifier.add("BO", new int[]{777});
                    countryIdentifier.add("AR", new int[]{779});
                    countryIdentifier.add("CL", new int[]{780});
                    countryIdentifier.add("PY", new int[]{784});
                    countryIdentifier.add("PE", new int[]{785});
                    countryIdentifier.add("EC", new int[]{786});
                    countryIdentifier.add("BR", new int[]{789, 790});
                    countryIdentifier.add("IT", new int[]{800, 839});
                    countryIdentifier.add("ES", new int[]{840, 849});
                    countryIdentifier.add("CU", new int[]{850});
                    countryIdentifier.add("SK", new int[]{858});
                    countryIdentifier.add("CZ", new int[]{859});
                    countryIdentifier.add("YU", new int[]{860});
                    countryIdentifier.add("MN", new int[]{865});
                    countryIdentifier.add("KP", new int[]{867});
                    countryIdentifier.add("TR", new int[]{868, 869});
                    countryIdentifier.add("NL", new int[]{870, 879});
                    countryIdentifier.add("KR", new int[]{880});
                    countryIdentifier.add("TH", new int[]{885});
                    countryIdentifier.add("SG", new int[]{888});
                    countryIdentifier.add("IN", new int[]{890});
                    countryIdentifier.add("VN", new int[]{893});
                    countryIdentifier.add("PK", new int[]{896});
                    countryIdentifier.add("ID", new int[]{899});
                    countryIdentifier.add("AT", new int[]{900, 919});
                    countryIdentifier.add("AU", new int[]{930, 939});
                    countryIdentifier.add("AZ", new int[]{940, 949});
                    countryIdentifier.add("MY", new int[]{955});
                    countryIdentifier.add("MO", new int[]{958});
                }
            }

            String countryID = null;
            // The first three digits are read as a number, e.g. "400..." gives 400, which falls in
            // {400, 440}, so DE.
            int prefix = Integer.parseInt(resultString.substring(0, 3));
            int size = ((ArrayList) countryIdentifier.ranges).size();
            for (int i = 0; i < size; i++) {
                int[] range = (int[]) ((ArrayList) countryIdentifier.ranges).get(i);
                int start = range[0];
                if (prefix < start) {
                    break;
                }
                // A one-element range matches just that value. Prefix 384 stops at {385} and gets
                // no country.
                int rangeEnd = range.length == 1 ? start : range[1];
                if (prefix <= rangeEnd) {
                    countryID = (String) ((ArrayList) countryIdentifier.countryIds).get(i);
                    break;
                }
            }
            if (countryID != null) {
                decodeResult.putAttribute(ResultMetadataType.POSSIBLE_COUNTRY, countryID);
            }
        }
        return decodeResult;
    }

    /**
     * Digits at even distance from the right end, counting the last digit as 1, are tripled. For
     * "96385074": (7+5+3+9)*3 + (4+0+8+6) = 72 + 18 = 90, which is valid. An empty string returns
     * false.
     */
    public boolean checkChecksum(String s) throws FormatException {
        int length = s.length();
        if (length == 0) {
            return false;
        }
        int sum = 0;
        for (int i = length - 2; i >= 0; i -= 2) {
            int digit = (int) s.charAt(i) - (int) '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.a();
            }
            sum += digit;
        }
        sum *= 3;
        for (int i = length - 1; i >= 0; i -= 2) {
            int digit = (int) s.charAt(i) - (int) '0';
            if (digit < 0 || digit > 9) {
                throw FormatException.a();
            }
            sum += digit;

        }
        return sum % 10 == 0;
    }

    public int[] findEndGuardPattern(BitBuffer row, int rowOffset) throws NotFoundException {
        return findGuardPattern(row,
                                rowOffset,
                                false,
                                START_END_PATTERN,
                                new int[START_END_PATTERN.length]);
    }

    /**
     * Slides a window of pattern.length runs along the row. It returns the start and end column of
     * the first window close enough to pattern, and throws if the row ends first.
     */
    public static int[] findGuardPattern(BitBuffer row,
                                    int rowOffset,
                                    boolean whiteFirst,
                                    int[] pattern,
                                    int[] counters)
            throws NotFoundException {
        int patternLength = pattern.length;
        int width = row.size;
        boolean isWhite = whiteFirst;
        // Skips to the first pixel of the colour the pattern starts with.
        rowOffset = whiteFirst ? row.getNextUnset(rowOffset) : row.getNextSet(rowOffset);
        int counterPosition = 0;
        int patternStart = rowOffset;
        for (int x = rowOffset; x < width; x++) {
            boolean pixel = row.get(x);
            if (pixel ^ isWhite) {
                counters[counterPosition]++;
            } else {
                if (counterPosition == patternLength - 1) {
                    // The window is accepted when its total variance is under 0.48. Each run may
                    // deviate by up to 0.7 of a module.
                    if (OneDReader.patternMatchVariance(counters, pattern, 0.7f) < 0.48f) {
                        return new int[]{patternStart, x};
                    }
                    // Drops the first bar-space pair so the window still starts on the same
                    // colour. [a,b,c] becomes [c,1,…] and patternStart moves by a+b.
                    patternStart += counters[0] + counters[1];
                    System.arraycopy(counters, 2, counters, 0, patternLength - 2);
                    counters[patternLength - 2] = 0;
                    counters[patternLength - 1] = 0;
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

    /**
     * Attempts to decode a single UPC/EAN-encoded digit.
     *
     * @param row row of black/white values to decode
     * @param counters the counts of runs of observed black/white/black/... values
     * @param rowOffset horizontal offset to start decoding from
     * @param patterns the set of patterns to use to decode -- sometimes different encodings
     *                 for the digits 0-9 are used, and this indicates the encodings for 0 to 9 that should
     *                 be used
     * @return index of the best matching pattern
     * @throws NotFoundException if digit cannot be decoded
     */
    public static int decodeDigit(BitBuffer row, int[] counters, int rowOffset, int[][] patterns) throws NotFoundException {
        recordPattern(rowOffset, row, counters);
        // Starting at the threshold means only patterns under 0.48 can win. With strict <, a tie
        // keeps the lower index, so L is preferred over G.
        float bestVariance = 0.48f;
        int bestMatch = -1;
        for (int i = 0, length = patterns.length; i < length; i++) {
            int[] pattern = patterns[i];
            float variance = OneDReader.patternMatchVariance(counters, pattern, 0.7f);
            if (variance < bestVariance) {
                bestVariance = variance;
                bestMatch = i;
            }
        }
        if (bestMatch >= 0) {
            return bestMatch;
        } else {
            throw NotFoundException.c;
        }
    }

    public abstract BarcodeFormat getBarcodeFormat();

    /**
     * Subclasses override this to decode the portion of a barcode between the start
     * and end guard patterns.
     *
     * @param row row of black/white values to search
     * @param startRange start/end offset of start guard pattern
     * @param resultString {@link StringBuilder} to append decoded chars to
     * @return horizontal offset of first pixel after the "middle" that was decoded
     * @throws NotFoundException if decoding could not complete successfully
     */
    public abstract int decodeMiddle(BitBuffer row, int[] startRange, StringBuilder resultString)
            throws NotFoundException;
}
