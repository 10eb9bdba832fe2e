/*
 * Runnable that passes its shared flag, completer and supplier to one of two androidx.work
 * helpers: ListenableFutureKt.a for kind 0 and WorkerKt.a for any other kind. All four fields are
 * fixed at construction, so every run call passes the same arguments.
 */
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WorkerTask implements Runnable {
   public final int kind;
   /**
    * Passed unchanged to the chosen helper, together with the completer and the supplier.
    */
   public final AtomicBoolean flag;
   public final CallbackToFutureAdapter.Completer completer;
   public final NoArgSupplier supplier;

   public final void run() {
      CallbackToFutureAdapter.Completer completer;
      NoArgSupplier localNoArgSupplier;
      switch (this.kind) {
         case 0:
            localNoArgSupplier = this.supplier;
            completer = this.completer;
            ListenableFutureKt.a(this.flag, completer, localNoArgSupplier);
            break;
         default:
            localNoArgSupplier = this.supplier;
            completer = this.completer;
            WorkerKt.a(this.flag, completer, localNoArgSupplier);
      }

   }

   public WorkerTask(AtomicBoolean flag, CallbackToFutureAdapter.Completer completer, NoArgSupplier supplier, int kind) {
      this.kind = kind;
      this.flag = flag;
      this.completer = completer;
      this.supplier = supplier;
   }
}
