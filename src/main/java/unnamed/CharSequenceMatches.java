/*
 * Iterable over matches in a character sequence that only stores the input, limit and pattern
 * function; each iterator() call starts a fresh SequenceIterator, so it can be iterated
 * repeatedly.
 */
package unnamed;

import java.util.Iterator;

public final class CharSequenceMatches implements MatchIterable {
    public final CharSequence input;
    public final int limit;
    public final BinaryFunction pattern;

    public CharSequenceMatches(CharSequence input, int limit, BinaryFunction pattern) {
        oi0.r(input, "input");
        this.input = input;
        this.limit = limit;
        this.pattern = pattern;
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }
}
