/*
 * Closes the owner's dialog on every click; each mode, including any value beyond 0 and 1, leads
 * to the same dismiss call, so owner.dialog must be set before a click arrives.
 */
package unnamed;

import android.view.View;

/**
 * Dismisses the owning dialog when clicked.
 */
public final class DismissClickListener implements View.OnClickListener {

   public final CustomDialog owner;
   public final int mode;

   public DismissClickListener(CustomDialog owner, int mode) {
      this.mode = mode;
      this.owner = owner;
   }

   @Override
   public final void onClick(View v) {
      switch (mode) {
         case 0: {
            owner.dialog.dismiss();
            break;
         }
         case 1: {
            owner.dialog.dismiss();
            break;
         }
         default: {
            owner.dialog.dismiss();
            break;
         }
      }
   }
}
