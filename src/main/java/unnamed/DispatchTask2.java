/*
 * Runs one of six deferred jobs chosen by kind, casting target and argument as that job needs. The
 * jobs deliver a success body or an ANError to a Navigator2's callback, resume an ah with a
 * ResumeValue or ResumeState, drain a QueuedDispatcher's queue, or run a task at lowered priority.
 * Kind 1 holds the ah in argument, while the default case holds it in target.
 */
package unnamed;

import com.androidnetworking.error.ANError;

public final class DispatchTask2 implements Runnable {

   public final int kind;
   public final Object target;
   public Object argument;

   public DispatchTask2(int kind, Object target, Object argument) {
      super();
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0: {
            JsonOptionsFactory response = (JsonOptionsFactory) this.argument;
            Navigator2 request = (Navigator2) this.target;
            ApiCallback callback = request.callback;
            if (callback != null) {
               callback.onSuccess((String) response.body);
            }

            // finish runs even when no callback is set.
            request.finish();
            return;
         }
         case 1:
            ((ah) this.argument).C((ResumeValue) this.target);
            return;
         case 2: {
            ANError error = (ANError) this.argument;
            Navigator2 request = (Navigator2) this.target;
            synchronized (request) {
               try {
                  // delivered is checked and set under the request's lock, so this path reports an
                  // error at most once per request.
                  if (!request.delivered) {
                     ApiCallback callback = request.callback;
                     if (callback != null) {
                        callback.onError(error);
                     }
                  }

                  request.delivered = true;
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }

            request.finish();
            return;
         }
         case 3: {
            int count = 0;
            QueuedDispatcher dispatcher;
            // The loop returns as soon as the queue is empty. After 16 tasks, it keeps running
            // inline only while the delegate says no dispatch is needed; otherwise it
            // re-dispatches this same object.
            do {
               try {
                  ((Runnable) this.argument).run();
               } catch (Throwable e) {
                  oi0.G(h30.a, e);
               }

               dispatcher = (QueuedDispatcher) this.target;
               Runnable next = dispatcher.pollTask();
               if (next == null) {
                  return;
               }

               // The same task object carries each following queued runnable.
               this.argument = next;
            } while (++count < 16 || !dispatcher.delegate.isDispatchNeeded(dispatcher));

            // After a batch of tasks, hand the thread back and continue in a new dispatch
            dispatcher.delegate.dispatch(dispatcher, this);
            return;
         }
         case 4:
            try {
               ((GlideThreadFactory) this.target).getClass();
               // 10 is the platform's background priority. Any failure is ignored, and the task
               // still runs.
               android.os.Process.setThreadPriority(10);
            } catch (Throwable e) {
               // lowering the priority is best effort
            }

            ((Runnable) this.argument).run();
            return;
         default:
            ((ah) this.target).C((ResumeState) this.argument);
      }
   }

   /**
    * Stores the same three fields; the boolean is not kept.
    */
   public DispatchTask2(int kind, Object argument, boolean argumentFirst, Object target) {
      super();
      this.kind = kind;
      this.argument = argument;
      this.target = target;
   }
}
