/*
 * Base for decoders: the constructor keeps the BitRow and wraps it in an ActivityCardBinding
 * helper, and subclasses supply decode, which may throw ZXing exceptions.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public abstract class BarcodeDecoder {
    public final BitRow binarizer;
    public final ActivityCardBinding matrixHelper;

    public BarcodeDecoder(BitRow binarizer) {
        this.binarizer = binarizer;
        this.matrixHelper = new ActivityCardBinding(binarizer);
    }

    public abstract String decode() throws FormatException, NotFoundException;

}
