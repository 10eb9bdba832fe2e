/*
 * Maps Bitmap.CompressFormat ordinals to switch labels: JPEG to 1, PNG to 2, and every other
 * format to the array default 0.
 */
package unnamed;

import android.graphics.Bitmap;

public abstract class CompressFormatSwitchMap {
   public static final int[] $EnumSwitchMapping$0;

   static {
      int[] mapping = new int[Bitmap.CompressFormat.values().length];
      mapping[Bitmap.CompressFormat.JPEG.ordinal()] = 1;
      mapping[Bitmap.CompressFormat.PNG.ordinal()] = 2;
      $EnumSwitchMapping$0 = mapping;
   }
}
