package unnamed;

/**
 * A LoadingTask, under the name some screens use.
 */
public class AsyncRequest extends LoadingTask {
}
