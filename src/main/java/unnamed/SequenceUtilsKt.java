/*
 * Static sequence helpers over MatchIterable for building derived, one-shot or generated
 * sequences, taking the first element, and collecting into a list or a joined string. The builders
 * only wrap their input in a new sequence object, while the collecting helpers and firstOrNull
 * iterate.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class SequenceUtilsKt extends SequenceHelpers {
    public static DerivedSequence transformSequence(MatchIterable $this$transform, jb0 transform) {
        oi0.r(transform, "transform");
        lg1 transforming = new lg1($this$transform,transform,1);
        SelectorFunction onCompletionExceptionHandler = new SelectorFunction(21);
        return new DerivedSequence(transforming, onCompletionExceptionHandler);
    }

    public static List toListOf(MatchIterable $this$toList) {
        oi0.r($this$toList, "<this>");
        // With one element the result comes from BaseUrlProvider.listOf; with two or more, the
        // elements are copied into a new ArrayList in iteration order.
        Iterator<Object> i = $this$toList.iterator();
        if (!i.hasNext()) {
            // Empty input returns the shared j30.a value rather than a new list.
            return j30.a;
        } else {
            Object first = i.next();
            if (!i.hasNext())
                return BaseUrlProvider.listOf(first);

            ArrayList list = new ArrayList();
            list.add(first);
            while (i.hasNext()) {
                list.add(i.next());
            }
            return list;
        }
    }

    public static MatchIterable asSequence(Iterator $this$asSequence) {
        oi0.r($this$asSequence, "<this>");
        IteratorSequence constrainedOnceSequence = new IteratorSequence($this$asSequence,3);
        return new OnceSequence(constrainedOnceSequence);
    }

    /**
     * A sequence whose first element is null also returns null, so a null result cannot tell an
     * empty sequence from a leading null.
     */
    public static Object firstOrNull(DerivedSequence $this$firstOrNull) {
        Iterator i = new TransformingIterator($this$firstOrNull);
        if (!i.hasNext()) {
            return null;
        } else {
            return i.next();
        }
    }

    public static MatchIterable generateSequence(jb0 nextFunction, Object seed) {
        oi0.r(nextFunction, "nextFunction");
        // A null seed gives the empty NoElementSequence.INSTANCE, without calling nextFunction.
        if (seed == null) {
            return NoElementSequence.INSTANCE;
        } else {
            return new DerivedSequence(new ArrayHolder(seed,13),nextFunction);
        }
    }

    public static String joinToString(MatchIterable $this$joinToString,String str) {
        try {
            oi0.r($this$joinToString, "<this>");
            StringBuilder sb = new StringBuilder();
            sb.append("");
            int count = 0;
            Iterator<Object> i = $this$joinToString.iterator();
            while (i.hasNext()) {
                Object element = i.next();
                // The separator goes before every element except the first, so three elements get
                // it twice and one element gets none; an empty sequence yields an empty string.
                if (++count > 1) {
                    sb.append(str);
                }
                CardTypes.appendElement(sb, element, null);
            }
            sb.append("");
            return sb.toString();
        } catch (Throwable th) {
            // rethrow always throws, so the original throwable leaves unchanged and this throw is
            // never reached.
            RuntimeException onCompletedException = SequenceUtilsKt.rethrow(th);
            throw onCompletedException;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so checked throwables pass through without a throws
        // clause.
        throw (T) thrown;
    }
}
