/*
 * Combines predicates by kind. Kinds 0 and 1 pass both predicates and the value to Predicate's
 * static helpers d and b. Kind 2, set by the Class constructor, passes the class, the predicate
 * and the value to IntentSanitizer.Builder.e.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final int kind;
    public final Object second;
    public final Predicate first;

    /**
     * Argument order is predicate, other, kind. For kinds 0 and 1, test casts second to Predicate.
     */
    public PredicateWrapper(Predicate predicate, Predicate other, int i) {
        this.kind = i;
        this.first = predicate;
        this.second = other;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0 /*0*/:
                return Predicate.d(first, (Predicate) second, obj);
            case 1 /*1*/:
                return Predicate.b(first, (Predicate) second, obj);
            default /*2*/:
                return IntentSanitizer.Builder.e((Class) second, first, obj);
        }
    }

    public PredicateWrapper(Class cls, Predicate predicate) {
        this.kind = 2;
        this.second = cls;
        this.first = predicate;
    }
}
