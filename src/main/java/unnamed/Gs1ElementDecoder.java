/*
 * Decodes a GS1 element string from a bit row, choosing one of three layouts by variant: 0 gives a
 * (392x) item, 1 gives a (393x) item with a three-digit prefix, and any other value gives an (01)
 * GTIN followed by whatever remains. Each path builds the text in a StringBuilder, and the
 * inherited decoder helper reads numbers and trailing fields from the same bits.
 */
package unnamed;

import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;

public final class Gs1ElementDecoder extends AbstractDecoder {
   public final int variant;

   public Gs1ElementDecoder(BitRow information, int variant) {
       super(information);
       this.variant = variant;
   }

   @Override
   public final String decode() throws FormatException, NotFoundException {
       String code;
       switch (this.variant) {
           case 0:
               code = parse392();
               break;
           case 1:
               code = parseFields();
               break;
           default:
               code = parseGtin();
               break;
       }
       return code;
   }

   private String parse392() throws FormatException, NotFoundException {
       // The 392 and 393 layouts need at least 48 bits before the AI digit is read, so shorter
       // rows fail with NotFoundException.
       if (this.information.size < 48) {
           throw NotFoundException.c;
       }

       StringBuilder buf = new StringBuilder();
       appendGtin(buf, 8);
       DecoderHelper helper = this.decoderHelper;
       // The number read at bit 48 supplies the AI's last digit, so a value of 2 yields "(3922)".
       int lastAIDigit = DecoderHelper.readNumber(48, 2, (BitRow) helper.bits);
       buf.append("(392").append(lastAIDigit).append(')');

       return buf.append(helper.decodeField(50, null).text).toString();
   }

   private String parseGtin() throws FormatException, NotFoundException {
       StringBuilder buf = ComposeHelpersKt.newBuilderWith("(01)");
       int initialPosition = buf.length();
       DecoderHelper helper = this.decoderHelper;
       buf.append(DecoderHelper.readNumber(4, 4, (BitRow) helper.bits));

       appendGtinAt(buf, 8, initialPosition);

       return helper.decodeRemaining(buf, 48);
   }

   private String parseFields() throws FormatException, NotFoundException {
       if (this.information.size < 48) {
           throw NotFoundException.c;
       }

       StringBuilder buf = new StringBuilder();
       appendGtin(buf, 8);

       DecoderHelper helper = this.decoderHelper;
       int lastAIDigit = DecoderHelper.readNumber(48, 2, (BitRow) helper.bits);
       buf.append("(393");
       buf.append(lastAIDigit);
       buf.append(')');

       int firstThreeDigits = DecoderHelper.readNumber(50, 10, (BitRow) helper.bits);
       // Pads the number to three digits: 7 passes both tests and becomes "007", 45 becomes "045",
       // and 123 is appended as is.
       if (firstThreeDigits / 100 == 0) {
           buf.append('0');
       }
       if (firstThreeDigits / 10 == 0) {
           buf.append('0');
       }
       buf.append(firstThreeDigits);
       return buf.append(helper.decodeField(60, null).text).toString();
   }
}
