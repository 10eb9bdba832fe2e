package unnamed;

/**
 * A disposable job that can be asked to handle an exception and can report its parent.
 */
public interface CoroutineJob extends DisposableResource {

    boolean handleException(Throwable exception);

    ParentJob getParent();
}
