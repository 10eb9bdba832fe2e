/*
 * Interface that extends ObjectIterator and adds no members of its own.
 */
package unnamed;

public interface ObjectIteratorBase extends ObjectIterator {
}
