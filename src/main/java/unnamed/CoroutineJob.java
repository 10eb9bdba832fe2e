/*
 * A disposable handle that can also take an exception and report its parent Job.
 */
package unnamed;

public interface CoroutineJob extends kotlinx.coroutines.DisposableHandle {

    boolean handleException(Throwable exception);

    kotlinx.coroutines.Job getParent();
}
