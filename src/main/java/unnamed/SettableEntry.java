/*
 * Entry that can be both read and changed, and that also exposes its setter.
 */
package unnamed;

public interface SettableEntry extends ReadableEntry, MutableEntry {
    EntrySetter getSetter();
}
