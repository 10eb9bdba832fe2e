/*
 * Handles one extra field per call, given its header id and data size, reading from the shared
 * source and writing into holders owned by the caller. A ZIP64 field is accepted only while
 * zip64Found is false. It replaces each of size, compressed size and offset that holds the
 * all-ones 32-bit marker with a long from the source, in that order. An NTFS field has four bytes
 * skipped and the rest handed to NtfsExtraReader, which fills the time holders. Other ids return
 * without reading.
 */
package unnamed;

import java.io.IOException;

/**
 * Reads the ZIP64 (0x0001) and NTFS (0x000A) extra fields of a zip entry.
 */
public final class Zip64ExtraParser extends LambdaBase implements BinaryFunction {
    public final BooleanHolder zip64Found;
    public final long minimumSize;
    public final LongHolder size;
    public final SourceReader source;
    public final LongHolder compressedSize;
    public final LongHolder offset;
    public final ObjectHolder modifiedAt;
    public final ObjectHolder accessedAt;
    public final ObjectHolder createdAt;

    public Zip64ExtraParser(BooleanHolder zip64Found, long minimumSize, LongHolder size, SourceReader source,
            LongHolder compressedSize, LongHolder offset, ObjectHolder modifiedAt, ObjectHolder accessedAt,
            ObjectHolder createdAt) {
        super(2);
        this.zip64Found = zip64Found;
        this.minimumSize = minimumSize;
        this.size = size;
        this.source = source;
        this.compressedSize = compressedSize;
        this.offset = offset;
        this.modifiedAt = modifiedAt;
        this.accessedAt = accessedAt;
        this.createdAt = createdAt;
    }

    @Override
    public final Object invoke(Object headerId, Object dataSize) {
        try {
            int id = ((Number) headerId).intValue();
            long length = ((Number) dataSize).longValue();
            SourceReader source = this.source;
            if (id != 1) {
                if (id == 10) {
                    if (length < 4L) {
                        throw new IOException("bad zip: NTFS extra too short");
                    }
                    // the attributes follow the first 4 bytes of the field
                    source.skip(4L);
                    // For a 32-byte field, 4 bytes are skipped and the remaining 28 go to the
                    // attribute reader.
                    ServiceNames.readExtraFields(source, (int) (length - 4L),
                            new NtfsExtraReader(modifiedAt, source, accessedAt, createdAt));
                }
            } else {
                if (zip64Found.value) {
                    throw new IOException("bad zip: zip64 extra repeated");
                }
                // The flag is set before the length check, so even a too-short field counts as
                // seen.
                zip64Found.value = true;
                if (length < minimumSize) {
                    throw new IOException("bad zip: zip64 extra too short");
                }
                // 0xFFFFFFFF marks a value that is stored in the ZIP64 extra field
                long currentSize = size.value;
                // With size and offset at 4294967295 and compressed size 1000, two longs are read:
                // the first becomes size and the second offset. The order must stay size,
                // compressed size, offset.
                size.value = currentSize == 4294967295L ? source.readLong() : currentSize;
                long currentCompressedSize = compressedSize.value;
                compressedSize.value = currentCompressedSize == 4294967295L ? source.readLong() : currentCompressedSize;
                offset.value = offset.value == 4294967295L ? source.readLong() : offset.value;
            }
            return UnitValue.INSTANCE;
        } catch (Throwable thrown) {
            // Every throwable, checked or not, is rethrown as the same object, so IOExceptions
            // reach the caller unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked exceptions pass through the unchecked invoke signature.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original Throwable is thrown as is; the return
        // type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
