/*
 * Declares a decode step that turns a ReaderInput image and a hint map into a NamedBlob, or fails
 * with one of three ZXing exceptions.
 */
package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

import java.util.Map;

public interface BarcodeDecoder2 {
    NamedBlob decode(ReaderInput bitImage, Map hashMap) throws ChecksumException, FormatException, NotFoundException;
}
