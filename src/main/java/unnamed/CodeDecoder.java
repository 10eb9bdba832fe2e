/*
 * Decodes the rest of a bit row by passing a new empty StringBuilder and the fixed argument 5 to
 * the inherited decoder.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class CodeDecoder extends BarcodeDecoder {
    public CodeDecoder(BitRow bitRow) {
        super(bitRow);
    }

    @Override
    public final String decode() throws FormatException, NotFoundException {
        StringBuilder sb = new StringBuilder();
        return decoder.decodeRemaining(sb, 5);
    }
}
