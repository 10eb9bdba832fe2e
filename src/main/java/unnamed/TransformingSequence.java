/*
 * Sequence over another match sequence and a transformer; kind picks the iterator, MappingIterator
 * for 0 and TransformingIterator otherwise, each built from this object so it reads the source
 * sequence and transformer fields.
 */
package unnamed;

import java.util.Iterator;

public final class TransformingSequence implements MatchIterable {
    public final int kind;
    public final MatchIterable sequence;
    public final Function1 transformer;

    public TransformingSequence(MatchIterable sequence, Function1 transformer, int kind) {
        this.kind = kind;
        this.sequence = sequence;
        this.transformer = transformer;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new MappingIterator(this);
            default:
                return new TransformingIterator(this);
        }
    }
}
