/*
 * Exposes a ThreadPoolExecutor through the ExecutorService interface. No queueing, bookkeeping or
 * result handling is added. Lifecycle calls act on the wrapped pool itself, so any other code
 * holding that pool sees the same shutdown and termination state.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An {@link ExecutorService} that delegates every call to the wrapped thread pool.
 */
public final class ExecutorServiceWrapper implements ExecutorService {

  public static volatile int count;

  /**
   * Ten seconds in milliseconds, that is 10000.
   */
  public static final long TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(10);

  /**
   * The pool is not copied or owned exclusively; every method below reads this one reference.
   */
  public final ThreadPoolExecutor executor;

  /**
   * No null check is done here, so a null pool is accepted and fails with NullPointerException on
   * the first method call.
   */
  public ExecutorServiceWrapper(ThreadPoolExecutor executor) {
    this.executor = executor;
  }

  @Override
  public boolean awaitTermination(long timeout, TimeUnit unit)
      throws InterruptedException {

    return executor.awaitTermination(timeout, unit);
  }

  @Override
  public void execute(Runnable command) {

    executor.execute(command);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks)
      throws InterruptedException {

    return executor.invokeAll(tasks);
  }

  @Override
  public <T> List<Future<T>> invokeAll(Collection<? extends Callable<T>> tasks, long timeout,
      TimeUnit unit)
      throws InterruptedException {
    return executor.invokeAll(tasks, timeout, unit);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks)
      throws InterruptedException, ExecutionException {
    return executor.invokeAny(tasks);
  }

  @Override
  public <T> T invokeAny(Collection<? extends Callable<T>> tasks, long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return executor.invokeAny(tasks, timeout, unit);
  }

  @Override
  public boolean isShutdown() {

    return executor.isShutdown();
  }

  @Override
  public boolean isTerminated() {
    return executor.isTerminated();
  }

  @Override
  public void shutdown() {
    // The pool stops accepting new tasks but lets queued ones finish; call awaitTermination
    // afterwards to block until they do.
    executor.shutdown();
  }

  @Override
  public List<Runnable> shutdownNow() {
    // Running tasks are sent interrupts, and the returned list holds the queued tasks that never
    // started.
    return executor.shutdownNow();
  }

  @Override
  public <T> Future<T> submit(Callable<T> task) {
    return executor.submit(task);
  }

  @Override
  public Future<?> submit(Runnable task) {
    return executor.submit(task);
  }

  @Override
  public <T> Future<T> submit(Runnable task, T result) {
    return executor.submit(task, result);
  }

  @Override
  public String toString() {
    // Delegates so the text shows the pool's state and task counts rather than the wrapper's
    // identity.
    return executor.toString();
  }
}
