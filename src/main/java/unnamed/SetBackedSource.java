/*
 * Holds a set of entries together with a task key and a component holder, all set at construction.
 */
package unnamed;

import java.util.Set;

public final class SetBackedSource implements EntrySource {
    public final TaskKey sink;

    public final Set entries;
    public final AppComponentHolder config;

    public SetBackedSource(Set set, TaskKey taskKey, AppComponentHolder appComponentHolder) {
        this.entries = set;
        this.sink = taskKey;
        this.config = appComponentHolder;
    }
}
