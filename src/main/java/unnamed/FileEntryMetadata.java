/*
 * Immutable record of one entry's path, comment, sizes, codes, offset and optional timestamps,
 * plus a children list that starts empty. The second constructor lets a caller skip arguments by
 * setting bits in defaultMask. Each bit swaps one argument for a default before the call is
 * delegated to the full constructor.
 */
package unnamed;

import java.util.ArrayList;

public final class FileEntryMetadata {
    public final FileRef canonicalPath;
    public final boolean flagB;
    public final String comment;
    public final long sizeA;
    public final long sizeB;
    public final long sizeC;
    public final int methodCode;
    public final long offset;
    public final int diskNumber;
    public final int versionMade;
    public final Long timeA;
    public final Long timeB;
    public final Long timeC;
    public final Integer codeA;
    public final Integer codeB;
    public final Integer codeC;
    /**
     * The reference is final but the list contents can change; each instance starts with its own
     * empty list.
     */
    public final ArrayList children;

    public FileEntryMetadata(FileRef canonicalPath, boolean flagB, String comment, long sizeA, long sizeB, long sizeC, int methodCode, long offset, int diskNumber, int versionMade, Long timeA, Long timeB, Long timeC, Integer codeA, Integer codeB, Integer codeC)  {
        // Only the path and the comment are checked for null; the boxed timestamps and codes may
        // be null.
        NullChecks.checkParameterNotNull(canonicalPath, "canonicalPath");
        NullChecks.checkParameterNotNull(comment, "comment");

        this.canonicalPath = canonicalPath;
        this.flagB = flagB;
        this.comment = comment;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.sizeC = sizeC;
        this.methodCode = methodCode;
        this.offset = offset;
        this.diskNumber = diskNumber;
        this.versionMade = versionMade;
        this.timeA = timeA;
        this.timeB = timeB;
        this.timeC = timeC;
        this.codeA = codeA;
        this.codeB = codeB;
        this.codeC = codeC;
        this.children = new ArrayList();
    }

    /**
     * Bit 0x4 turns the comment into an empty string, and bits 0x8 to 0x200 turn the numeric
     * fields into -1. Bits 0x400 to 0x1000 null the timestamps, and codeA to codeC are always
     * null. With defaultMask 0x48, sizeA and methodCode become -1 and the rest pass through.
     */
    public FileEntryMetadata(FileRef canonicalPath, boolean flagB, String comment, long sizeA, long sizeB, long sizeC, int methodCode, long offset, int diskNumber, int versionMade, Long timeA, Long timeB, Long timeC, int defaultMask) {
        this(canonicalPath,
            flagB,
            (defaultMask & 4) != 0 ? "" : comment,
            (defaultMask & 8) != 0 ? -1L : sizeA,
            (defaultMask & 0x10) != 0 ? -1L : sizeB,
            (defaultMask & 0x20) != 0 ? -1L : sizeC,
            (defaultMask & 0x40) != 0 ? -1 : methodCode,
            (defaultMask & 0x80) != 0 ? -1L : offset,
            (defaultMask & 0x100) != 0 ? -1 : diskNumber,
            (defaultMask & 0x200) != 0 ? -1 : versionMade,
            (defaultMask & 0x400) != 0 ? null : timeA,
            (defaultMask & 0x800) != 0 ? null : timeB,
            (defaultMask & 0x1000) != 0 ? null : timeC,
            null,
            null,
            null);
    }
}
