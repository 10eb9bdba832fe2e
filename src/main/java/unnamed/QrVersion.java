/*
 * Fixed table of thirty size versions. Each entry holds its width and height, its alignment width
 * and height, and an error-correction layout, and derives its total codeword count once at
 * construction. VERSIONS is filled in a static initializer, so every entry exists before any code
 * reads it, and slot i holds version i + 1. Versions 1 to 24 have equal width and height; versions
 * 25 to 30 do not.
 */
package unnamed;

public final class QrVersion {

    public final int version;

    public final int width;
    public static final QrVersion[] VERSIONS;
    public final int alignmentHeight;

    public final LayerOptions errorCorrection;

    public final int height;
    public final int alignmentWidth;

    public final int totalCodewords;

    public QrVersion(
            int version,
            int width,
            int height,
            int alignmentWidth,
            int alignmentHeight,
            LayerOptions errorCorrection) {
        this.version = version;
        this.width = width;
        this.height = height;
        this.alignmentWidth = alignmentWidth;
        this.alignmentHeight = alignmentHeight;
        this.errorCorrection = errorCorrection;
        int totalCodewords = 0;
        // Each group adds its x times the sum of its y and the shared ecCodewordsPerBlock. For
        // example, a single group with x = 1 and y = 3, with ecCodewordsPerBlock = 5, gives 1 × (3
        // + 5) = 8.
        for (MutablePoint mutablePoint : (MutablePoint[]) errorCorrection.groups) {
            totalCodewords += mutablePoint.x * (mutablePoint.y + errorCorrection.ecCodewordsPerBlock);
        }
        this.totalCodewords = totalCodewords;
    }
    @Override
    public final String toString() {
        // Only the version number is returned, e.g. "7" for version 7, with no sizes.
        return String.valueOf(this.version);
    }
    static {
        QrVersion[] versions = new QrVersion[30];
        // Both dimensions are equal in these entries. At versions 10, 16 and 22 the alignment
        // values drop back to 14, 14 and 18 while width keeps growing, so alignment size does not
        // rise in step with width.
        versions[0] = new QrVersion(1, 10, 10, 8, 8, new LayerOptions(5, new MutablePoint(1, 3, 3)));
        versions[1] = new QrVersion(2, 12, 12, 10, 10, new LayerOptions(7, new MutablePoint(1, 5, 3)));
        versions[2] = new QrVersion(3, 14, 14, 12, 12, new LayerOptions(10, new MutablePoint(1, 8, 3)));
        versions[3] = new QrVersion(4, 16, 16, 14, 14, new LayerOptions(12, new MutablePoint(1, 12, 3)));
        versions[4] = new QrVersion(5, 18, 18, 16, 16, new LayerOptions(14, new MutablePoint(1, 18, 3)));
        versions[5] = new QrVersion(6, 20, 20, 18, 18, new LayerOptions(18, new MutablePoint(1, 22, 3)));
        versions[6] = new QrVersion(7, 22, 22, 20, 20, new LayerOptions(20, new MutablePoint(1, 30, 3)));
        versions[7] = new QrVersion(8, 24, 24, 22, 22, new LayerOptions(24, new MutablePoint(1, 36, 3)));
        versions[8] = new QrVersion(9, 26, 26, 24, 24, new LayerOptions(28, new MutablePoint(1, 44, 3)));
        versions[9] = new QrVersion(10, 32, 32, 14, 14, new LayerOptions(36, new MutablePoint(1, 62, 3)));
        versions[10] = new QrVersion(11, 36, 36, 16, 16, new LayerOptions(42, new MutablePoint(1, 86, 3)));
        versions[11] = new QrVersion(12, 40, 40, 18, 18, new LayerOptions(48, new MutablePoint(1, 114, 3)));
        versions[12] = new QrVersion(13, 44, 44, 20, 20, new LayerOptions(56, new MutablePoint(1, 144, 3)));
        versions[13] = new QrVersion(14, 48, 48, 22, 22, new LayerOptions(68, new MutablePoint(1, 174, 3)));
        // From version 15 onward the first MutablePoint argument is larger than 1: first 2, then
        // 4, 6 and 8.
        versions[14] = new QrVersion(15, 52, 52, 24, 24, new LayerOptions(42, new MutablePoint(2, 102, 3)));
        versions[15] = new QrVersion(16, 64, 64, 14, 14, new LayerOptions(56, new MutablePoint(2, 140, 3)));
        versions[16] = new QrVersion(17, 72, 72, 16, 16, new LayerOptions(36, new MutablePoint(4, 92, 3)));
        versions[17] = new QrVersion(18, 80, 80, 18, 18, new LayerOptions(48, new MutablePoint(4, 114, 3)));
        versions[18] = new QrVersion(19, 88, 88, 20, 20, new LayerOptions(56, new MutablePoint(4, 144, 3)));
        versions[19] = new QrVersion(20, 96, 96, 22, 22, new LayerOptions(68, new MutablePoint(4, 174, 3)));
        versions[20] = new QrVersion(21, 104, 104, 24, 24, new LayerOptions(56, new MutablePoint(6, 136, 3)));
        versions[21] = new QrVersion(22, 120, 120, 18, 18, new LayerOptions(68, new MutablePoint(6, 175, 3)));
        versions[22] = new QrVersion(23, 132, 132, 20, 20, new LayerOptions(62, new MutablePoint(8, 163, 3)));
        // Version 24 is the only entry built with two MutablePoint groups, so its totalCodewords
        // is the sum of two products.
        versions[23] = new QrVersion(24, 144, 144, 22, 22, new LayerOptions(62, new MutablePoint(8, 156, 3), new MutablePoint(2, 155, 3)));
        // Versions 25 to 30 are the entries with unequal sides: height is greater than width, and
        // alignmentHeight differs from alignmentWidth.
        versions[24] = new QrVersion(25, 8, 18, 6, 16, new LayerOptions(7, new MutablePoint(1, 5, 3)));
        versions[25] = new QrVersion(26, 8, 32, 6, 14, new LayerOptions(11, new MutablePoint(1, 10, 3)));
        versions[26] = new QrVersion(27, 12, 26, 10, 24, new LayerOptions(14, new MutablePoint(1, 16, 3)));
        versions[27] = new QrVersion(28, 12, 36, 10, 16, new LayerOptions(18, new MutablePoint(1, 22, 3)));
        versions[28] = new QrVersion(29, 16, 36, 14, 16, new LayerOptions(24, new MutablePoint(1, 32, 3)));
        versions[29] = new QrVersion(30, 16, 48, 14, 22, new LayerOptions(28, new MutablePoint(1, 49, 3)));
        // The array is published only after every slot is filled, so VERSIONS never exposes a null
        // entry.
        VERSIONS = versions;
    }
}
