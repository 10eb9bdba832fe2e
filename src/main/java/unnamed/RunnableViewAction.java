/*
 * Runnable that passes its hb0 to one of four static Compose or AndroidX view handlers chosen by
 * kind; any kind other than 0, 1 or 2 goes to ViewKt.a.
 */
package unnamed;

import androidx.compose.ui.Actual_androidKt;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.viewinterop.AndroidViewHolder;
import androidx.core.view.ViewKt;

public final class RunnableViewAction implements Runnable {

   public final int kind;
   /**
    * Passed unchanged to whichever handler kind selects.
    */
   public final hb0 action;

   public RunnableViewAction(hb0 action, int kind) {
      super();
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final void run() {
      switch(this.kind) {
         case 0:
            Actual_androidKt.a(this.action);
            break;
         case 1:
            AndroidComposeView.b(this.action);
            break;
         case 2:
            AndroidViewHolder.a(this.action);
            break;
         default:
            ViewKt.a(this.action);
      }
   }
}
