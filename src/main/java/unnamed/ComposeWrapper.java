/*
 * Captures the arguments for one of four composable calls and forwards them when invoked with a
 * Composer and an int. The variant picks the target: 0 is the notification card, 1 is the input
 * bottom sheet, and 2 and any other value call popup functions from two different packages. Every
 * target gets the same nine captured values in the same order, followed by the composer and the
 * int, and the target's return value is passed back. The three constructors differ only in
 * parameter order and in how the variant is set.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.example.mdbcommon.customComponents.InputBottomSheetKt;
import com.solravia.mdbcommon.customComponents.CustomNotificationCardKt;
import com.solravia.mdbcommon.customComponents.PopupKt;

public final class ComposeWrapper implements BinaryFunction {
   /**
    * Set to 0 or 1 by the first two constructors. The third constructor takes it from the caller.
    */
   public final int variant;
   public final int flags;
   public final String title;
   public final long timestamp;
   public final String subtitle;
   public final String message;
   public final NoArgSupplier leadingIcon;
   public final NoArgSupplier action;
   public final NoArgSupplier footer;
   public final int mask;

   @Override
   public final Object invoke(Object first, Object second) {
      int res;
      switch (this.variant) {
         case 0: {
            Composer composer = (Composer)first;
            res = (Integer)second;
            return CustomNotificationCardKt.showNotificationCard(this.flags, this.title, this.timestamp, this.subtitle, this.message, this.leadingIcon, this.action, this.footer, this.mask, composer, res);
         }
         case 1: {
            Composer composer = (Composer)first;
            res = (Integer)second;
            return InputBottomSheetKt.invokeInputBottomSheet(this.flags, this.title, this.timestamp, this.subtitle, this.message, this.leadingIcon, this.action, this.footer, this.mask, composer, res);
         }
         case 2: {
            Composer composer = (Composer)first;
            res = (Integer)second;
            return PopupKt.invokeDeletedAlertDialog(this.flags, this.title, this.timestamp, this.subtitle, this.message, this.leadingIcon, this.action, this.footer, this.mask, composer, res);
         }
         // Covers variant 3 and any value outside 0 to 2. It calls the com.example PopupKt, while
         // case 2 calls the com.solravia one.
         default: {
            Composer composer = (Composer)first;
            res = (Integer)second;
            return com.example.mdbcommon.customComponents.PopupKt.recomposeDeletedAlertDialog(this.flags, this.title, this.timestamp, this.subtitle, this.message, this.leadingIcon, this.action, this.footer, this.mask, composer, res);
         }

      }
   }

   /**
    * Always variant 0, the notification card. The parameter order differs from the order of the
    * call arguments, so the fields are reordered when invoke runs.
    */
   public ComposeWrapper(String title, String subtitle, String message, long timestamp, NoArgSupplier leadingIcon, NoArgSupplier action, NoArgSupplier footer, int flags, int mask) {
      this.variant = 0;
      this.title = title;
      this.subtitle = subtitle;
      this.message = message;
      this.timestamp = timestamp;
      this.leadingIcon = leadingIcon;
      this.action = action;
      this.footer = footer;
      this.flags = flags;
      this.mask = mask;
   }

   /**
    * Always variant 1, the input bottom sheet, with leadingIcon as the first parameter.
    */
   public ComposeWrapper(NoArgSupplier leadingIcon, int flags, long timestamp, String title, String subtitle, String message, NoArgSupplier action, NoArgSupplier footer, int mask) {
      this.variant = 1;
      this.leadingIcon = leadingIcon;
      this.flags = flags;
      this.timestamp = timestamp;
      this.title = title;
      this.subtitle = subtitle;
      this.message = message;
      this.action = action;
      this.footer = footer;
      this.mask = mask;
   }

   /**
    * The caller picks the variant. The parameters are already in the call-argument order.
    */
   public ComposeWrapper(int flags, String title, long timestamp, String subtitle, String message, NoArgSupplier leadingIcon, NoArgSupplier action, NoArgSupplier footer, int mask, int variant) {
      this.variant = variant;
      this.flags = flags;
      this.title = title;
      this.timestamp = timestamp;
      this.subtitle = subtitle;
      this.message = message;
      this.leadingIcon = leadingIcon;
      this.action = action;
      this.footer = footer;
      this.mask = mask;
   }
}
