/*
 * Links a job to its parent. Cancelling it cancels the parent through job, and exceptions are
 * passed to the parent's childCancelled, whose result is returned.
 */
package unnamed;

public final class ChildCancelHandler extends JobListenerNode implements CoroutineJob {
   public final JobCore job;

   public ChildCancelHandler(JobCore job) {
      this.job = job;
   }

   public void invokeCancel(Throwable cause) {
      this.job.cancelParent(this.getParentJob());
   }

   public boolean handleException(Throwable cause) {
      return this.getParentJob().childCancelled(cause);
   }
}
