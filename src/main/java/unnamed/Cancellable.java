/*
 * Contract for work that can be cancelled and polled for whether it has finished.
 */
package unnamed;

public interface Cancellable {

    void cancel();

    boolean isDone();
}
