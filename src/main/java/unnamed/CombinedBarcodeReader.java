/*
 * Decodes one barcode row by trying a list of sub-readers in order and returning the first result
 * that succeeds. Type 1 holds three p20 readers typed as fk1 and shares one start-guard search
 * among them, and it reports an EAN-13 result with a leading zero as UPC-A. Type 0 puts a type-1
 * reader first, followed by other row readers, and passes the row to each one unchanged.
 */
package unnamed;

import com.google.zxing.NotFoundException;
import com.google.zxing.ReaderException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;

public final class CombinedBarcodeReader extends uw0 {
    public final uw0[] readers;
    /**
     * Chosen at construction; it decides both which readers are built and how b walks them.
     */
    public final int type;

    public CombinedBarcodeReader(int i) {
        this.type = i;
        switch (i) {
            case 1: {
                ArrayList list = new ArrayList();
                if (list.isEmpty()) {
                    list.add(new p20(0));
                    list.add(new p20(2));
                    list.add(new p20(1));
                }
                // Built as an fk1 array because b casts readers back to fk1[] to call decodeEanRow
                // for type 1.
                this.readers = (fk1[]) list.toArray(new fk1[list.size()]);
                return;
            }
            default: {
                ArrayList list = new ArrayList();
                if (list.isEmpty()) {
                    // Listed first, so the combined UPC/EAN readers get the row before any later
                    // reader.
                    list.add(new CombinedBarcodeReader(1));
                    list.add(new pn(false));
                    list.add(new nn());
                    list.add(new qn());
                    list.add(new on());
                    vf0 reader = new vf0();
                    reader.a = -1;
                    list.add(reader);
                    list.add(new b21());
                    list.add(new c21());
                }
                this.readers = (uw0[]) list.toArray(new uw0[list.size()]);
                return;
            }
        }
    }

    @Override
    public final NamedBlob b(int i, BitRow bitRow, EnumMap enumMap) throws NotFoundException {
        switch (this.type) {
            case 0:
                uw0[] rowReaders = this.readers;
                int length = rowReaders.length;
                for (int index = 0; index < length; index++) {
                    // A ReaderException from one reader only moves on to the next reader;
                    // NotFoundException is thrown once all of them have failed.
                    try {
                        return rowReaders[index].b(i, bitRow, enumMap);
                    } catch (ReaderException ignored) {
                    }
                }
                throw NotFoundException.c;
            default:
                // The start guard is located once and handed to every reader, so the row is not
                // searched again for each one.
                int[] startGuardRange = fk1.l(bitRow);
                fk1[] upcEanReaders = (fk1[]) this.readers;
                int readerCount = upcEanReaders.length;
                for (int index = 0; index < readerCount; index++) {
                    try {
                        NamedBlob result = upcEanReaders[index].decodeEanRow(i, bitRow, startGuardRange, enumMap);
                        boolean upcAllowed = true;
                        boolean leadingZeroEan13 = result.codec == ib.EAN_13 && result.name.charAt(0) == '0';
                        // With no hints, or no POSSIBLE_FORMATS entry, UPC-A counts as allowed.
                        Collection collection = (Collection) (enumMap == null ? null : enumMap.get(jx.POSSIBLE_FORMATS));
                        ib upcA = ib.UPC_A;
                        if (collection != null && !collection.contains(upcA)) {
                            upcAllowed = false;
                        }
                        if (!leadingZeroEan13 || !upcAllowed) {
                            return result;
                        }
                        // An EAN-13 code with a leading zero is reported as UPC-A
                        NamedBlob upcResult = new NamedBlob(result.name.substring(1), result.data, result.items, upcA);
                        EnumMap metadata = result.attributes;
                        if (metadata != null) {
                            upcResult.attributes = metadata;
                        }
                        return upcResult;
                    } catch (ReaderException ignored) {
                    }
                }
                throw NotFoundException.c;
        }
    }
}
