/*
 * Identifies an image format from its leading bytes and reads an orientation value from a JPEG's
 * Exif data. Both getType overloads wrap their source in a reader for readImageType, which
 * compares ever longer prefixes and falls back to UNKNOWN on unknown or truncated input.
 * getOrientation walks JPEG segments to the APP1 segment, borrows an array of its payload length
 * from the ArrayPool, lets readOrientation parse the Exif header and first IFD from it, and
 * returns the array to the pool afterwards. Parsing failures give -1 rather than an exception.
 */
package unnamed;

import android.util.Log;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser$Reader$EndOfFileException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

public final class ImageHeaderParserImpl implements ImageHeaderParser {
    /**
     * Loops because one InputStream.read may return fewer bytes than asked; a stream already at
     * its end throws EndOfFileException, and a partial fill returns -1. reader.source must be an
     * InputStream.
     */
    public static int readOrientation(ClickHandler4 reader, byte[] byteArrayPool, int length) throws IOException {
        int read = 0;
        int n = 0;
        while (read < length && (n = ((InputStream) reader.source).read(byteArrayPool, read, length - read)) != -1) {
            read += n;
        }

        if (read == 0 && n == -1) {
            throw new DefaultImageHeaderParser$Reader$EndOfFileException();
        }

        if (read != length) {
            Log.isLoggable("DfltImageHeaderParser", 3);
            return -1;
        }

        // The segment has to start with the Exif preamble
        boolean isExifSegment = byteArrayPool != null && length > exifHeader.length;
        if (isExifSegment) {
            for (int i = 0; i < exifHeader.length; i++) {
                if (byteArrayPool[i] != exifHeader[i]) {
                    isExifSegment = false;
                    break;
                }
            }
        }
        if (!isExifSegment) {
            Log.isLoggable("DfltImageHeaderParser", 3);
            return -1;
        }

        byte[] data = byteArrayPool;
        // Position stays 0, so remaining() equals length and each index below is an absolute
        // offset; every read first checks that the bytes exist and substitutes -1 otherwise.
        ByteBuffer segmentData = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(length);
        short magicNumber;

        // Offset 6 follows the six preamble bytes; an unrecognised byte-order value falls back to
        // big-endian.
        int byteOrderIndex = 6;
        if (segmentData.remaining() - byteOrderIndex >= 2) {
            magicNumber = segmentData.getShort(byteOrderIndex);
        } else {
            magicNumber = -1;
        }

        ByteOrder byteOrder;
        if (magicNumber == 0x4949) { // "II"
            byteOrder = ByteOrder.LITTLE_ENDIAN;
        } else if (magicNumber == 0x4D4D) { // "MM"
            byteOrder = ByteOrder.BIG_ENDIAN;
        } else {
            Log.isLoggable("DfltImageHeaderParser", 3);
            byteOrder = ByteOrder.BIG_ENDIAN;
        }
        segmentData.order(byteOrder);

        // The first-IFD offset at 10 is counted from offset 6, hence the + 6 when locating the tag
        // count.
        byteOrderIndex = 10;
        int firstIfdOffset = segmentData.remaining() - byteOrderIndex;
        if (firstIfdOffset >= 4) {
            firstIfdOffset = segmentData.getInt(byteOrderIndex);
        } else {
            firstIfdOffset = -1;
        }
        byteOrderIndex = firstIfdOffset + 6;
        short firstIfdTagCount;
        if (segmentData.remaining() - byteOrderIndex >= 2) {
            firstIfdTagCount = segmentData.getShort(byteOrderIndex);
        } else {
            firstIfdTagCount = -1;
        }
        for (int i = 0; i < firstIfdTagCount; i++) {
            // Each IFD entry takes 12 bytes
            int tagIndex = i * 12 + firstIfdOffset + 8;

            short tagType;

            if (segmentData.remaining() - tagIndex >= 2) {
                tagType = segmentData.getShort(tagIndex);
            } else {
                tagType = -1;
            }
            // The first entry with tag 274 that passes every check decides the result; if none
            // does, -1 is returned.
            if (tagType != 274) {
                continue;
            }
            tagIndex += 2;

            short formatCode;
            if (segmentData.remaining() - tagIndex >= 2) {
                formatCode = segmentData.getShort(tagIndex);
            } else {
                formatCode = -1;
            }
            // Bounding the code to 1..12 keeps the bytesPerFormat lookup inside its 13 entries.
            if (formatCode < 1 || formatCode > 12) {
                Log.isLoggable("DfltImageHeaderParser", 3);
                continue;
            }

            tagIndex += 2;

            int componentCount;
            if (segmentData.remaining() - tagIndex >= 4) {
                componentCount = segmentData.getInt(tagIndex);
            } else {
                componentCount = -1;
            }
            if (componentCount < 0) {
                Log.isLoggable("DfltImageHeaderParser", 3);
                continue;
            }
            Log.isLoggable("DfltImageHeaderParser", 3);
            int byteCount = componentCount + bytesPerFormat[formatCode];

            if (byteCount > 4) {
                Log.isLoggable("DfltImageHeaderParser", 3);
                continue;
            }

            tagIndex += 4;

            // tagIndex now points at the value field, which must lie inside the segment with
            // byteCount bytes after it before it is read as a short in the chosen byte order.
            if (tagIndex >= 0 && tagIndex <= segmentData.remaining()) {
                if (byteCount < 0 || byteCount + tagIndex > segmentData.remaining()) {
                    Log.isLoggable("DfltImageHeaderParser", 3);
                    continue;
                }
                int tagValue;
                if (segmentData.remaining() - tagIndex >= 2) {
                    tagValue = segmentData.getShort(tagIndex);
                } else {
                    tagValue = -1;
                }
                return (int) tagValue;
            } else {
                Log.isLoggable("DfltImageHeaderParser", 3);
                continue;
            }
        }
        return -1;
    }

    /**
     * Each step appends newly read bits below the earlier value, so comparisons grow from two to
     * three to four bytes. Example: 0x8950 then 0x4E then 0x47 builds 0x89504E and 0x89504E47, a
     * negative int that still equals the literal. Running out of input outside the PNG block
     * returns UNKNOWN.
     */
    public static ImageHeaderParser$ImageType readImageType(ByteSource reader) throws IOException {
        try {
            int firstTwoBytes = reader.readInt();

            if (firstTwoBytes == 0xFFD8) {
                return ImageHeaderParser$ImageType.JPEG;
            }

            int firstFourBytes = (int) ((firstTwoBytes << 8) | reader.readShort());
            if (firstFourBytes == 0x474946) { // "GIF"
                return ImageHeaderParser$ImageType.GIF;
            }

            int firstEight = (int) ((firstFourBytes << 8) | reader.readShort());
            if (firstEight == 0x89504E47) {
                int length = 0;
                try {
                    // Skip ahead to the byte that tells whether the image has alpha
                    reader.skip(21);
                    // Four bytes are already consumed, so skipping 21 lands on byte offset 25; a
                    // stream ending early is reported as plain PNG.
                    length = reader.readShort();
                    if (length >= 3) {
                        return ImageHeaderParser$ImageType.PNG_A;
                    } else {
                        return ImageHeaderParser$ImageType.PNG;
                    }
                } catch (DefaultImageHeaderParser$Reader$EndOfFileException e) {
                    return ImageHeaderParser$ImageType.PNG;
                }
            }

            if (firstEight != 0x52494646) { // "RIFF"
                return ImageHeaderParser$ImageType.UNKNOWN;
            }

            // Skips four bytes, then joins two reads with a 16-bit shift to form the next
            // four-byte value.
            reader.skip(4);
            int firstFour = (int) ((reader.readInt() << 16) | reader.readInt());
            if (firstFour != 0x57454250) { // "WEBP"
                return ImageHeaderParser$ImageType.UNKNOWN;
            }

            int lastFour = (int) ((reader.readInt() << 16) | reader.readInt());
            if ((lastFour & ~0xFF) != 0x56503800) { // "VP8"
                return ImageHeaderParser$ImageType.UNKNOWN;
            }

            // The low byte of the chunk tag picks the check: 'X' tests bit 0x10 and 'L' tests bit
            // 0x08 of the byte after a 4-byte skip; any other value is plain WEBP.
            if ((lastFour & 0xFF) == 'X') {
                reader.skip(4);

                if ((reader.readShort() & 0x10) != 0) {
                    return ImageHeaderParser$ImageType.WEBP_A;
                } else {
                    return ImageHeaderParser$ImageType.WEBP;
                }
            }

            if ((lastFour & 0xFF) == 'L') {
                reader.skip(4);

                if ((reader.readShort() & 8) != 0) {
                    return ImageHeaderParser$ImageType.WEBP_A;
                } else {
                    return ImageHeaderParser$ImageType.WEBP;
                }
            }

            return ImageHeaderParser$ImageType.WEBP;
        } catch (DefaultImageHeaderParser$Reader$EndOfFileException e) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }
    }

    @Override
    public ImageHeaderParser$ImageType getType(InputStream is) throws IOException {
        return readImageType(new ClickHandler4(is, 13));
    }

    @Override
    public ImageHeaderParser$ImageType getType(ByteBuffer byteBuffer) throws IOException {
        Checks.checkNotNull(byteBuffer, "Argument must not be null");

        return readImageType(new ByteBufferReader(byteBuffer));
    }

    @Override
    public int getOrientation(InputStream is, ArrayPool byteArrayPool) throws IOException {
        ClickHandler4 reader = new ClickHandler4(is, 13);
        Checks.checkNotNull(byteArrayPool, "Argument must not be null");
        try {
            int firstTwoBytes = reader.readInt();
            if ((firstTwoBytes & 0xFFD8) != 0xFFD8
                    && firstTwoBytes != 0x4D4D
                    && firstTwoBytes != 0x4949) {
                Log.isLoggable("DfltImageHeaderParser", 3);
                return -1;
            } else {
                // Walk the segments until the APP1 segment holding the Exif data
                int exifSegmentLength;
                // Each pass expects a 0xFF prefix and a marker; 0xDA, 0xD9, a missing prefix or a
                // short skip ends with -1, 0xE1 stops with its length, and other segments are
                // skipped whole.
                while (true) {
                    if (reader.readShort() != 0xFF) {
                        Log.isLoggable("DfltImageHeaderParser", 3);
                    } else {
                        short segmentType = reader.readShort();
                        if (segmentType != 0xDA) {
                            if (segmentType == 0xD9) {
                                Log.isLoggable("DfltImageHeaderParser", 3);
                            } else {
                                // The length field counts its own two bytes, so 256 leaves 254
                                // payload bytes.
                                exifSegmentLength = reader.readInt() - 2;
                                if (segmentType == 0xE1) {
                                    break;
                                }
                                long segmentLength = exifSegmentLength;
                                if (reader.skip(segmentLength) == segmentLength) {
                                    continue;
                                }
                                Log.isLoggable("DfltImageHeaderParser", 3);
                            }
                        }
                    }
                    exifSegmentLength = -1;
                    break;
                }
                if (exifSegmentLength == -1) {
                    Log.isLoggable("DfltImageHeaderParser", 3);
                    return -1;
                } else {
                    // readOrientation works from exifSegmentLength, not the array length, so a
                    // longer pooled array does no harm; finally returns it even when parsing
                    // throws.
                    byte[] exifData = (byte[]) byteArrayPool.obtain(byte[].class, exifSegmentLength);
                    try {
                        int orientation = readOrientation(reader, exifData, exifSegmentLength);
                        return (int) orientation;
                    } finally {
                        byteArrayPool.release(exifData);
                    }
                }
            }
        } catch (DefaultImageHeaderParser$Reader$EndOfFileException eofe) {
            return -1;
        }
    }

    public static final byte[] exifHeader = "Exif\0\0".getBytes(Charset.forName("UTF-8"));

    public static final int[] bytesPerFormat = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};
}
