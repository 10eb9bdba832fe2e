/*
 * Wraps a list bottom sheet call as a two-argument function that recomposition can call with a
 * Composer and a changed-flags int. The constructor captures the sheet state, title, items,
 * selection state, container color and flags. invoke casts its two arguments and passes them, with
 * the captured values, to one of two ListBottomSheetKt functions that live in different packages.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.solravia.mdbcommon.customComponents.ListBottomSheetKt;

import java.util.List;

public final class BottomSheetComposable implements BinaryFunction {

   /**
    * A value of 0 routes invoke to recomposeListBottomSheet, and any other value routes to
    * listBottomSheetRecompose.
    */
   public final int variant;

   public final NoArgSupplier sheetState;
   public final String title;
   public final List items;
   public final SelectionCallback selectionState;
   public final long containerColor;

   public BottomSheetComposable(NoArgSupplier sheetState, String title, List items, SelectionCallback selectionState, long containerColor, int i, int variant) {
      this.variant = variant;

      this.sheetState = sheetState;
      this.title = title;
      this.items = items;
      this.selectionState = selectionState;
      this.containerColor = containerColor;
      // The sixth constructor argument is stored here and passed unchanged as the flags argument
      // of either call.
      this.flags = i;
   }

   public final int flags;


   public Object invoke(Object first, Object second) {
      switch(variant) {

         case 0 -> {
            Composer composer = (Composer) first;
            int changed = (Integer) second;

            return ListBottomSheetKt.recomposeListBottomSheet(

            this.sheetState,
            this.title,
            this.items,
            this.selectionState,
            this.containerColor,
            this.flags,
            composer,
            changed
         );}
         default -> {
            Composer composer = (Composer) first;
            int changed = (Integer) second;

            return com.example.mdbcommon.customComponents.ListBottomSheetKt.listBottomSheetRecompose(
               this.sheetState,
               this.title,
               this.items,
               this.selectionState,
               this.containerColor,
               this.flags,
               composer,
               changed
            );
         }
      }

   }
}
