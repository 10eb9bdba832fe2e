/*
 * Tests an input against a stored string, with the kind choosing the test. Kind 1 checks a String
 * for exact equality. The other kinds pass the value together with a Uri, or a ComponentName for
 * kind 2, to a static check on IntentSanitizer.Builder. An input of the wrong type makes the cast
 * throw.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class UriPredicate implements Predicate {
    public final int kind;
    public final String value;

    public UriPredicate(String str, int i) {
        this.kind = i;
        this.value = str;
    }

    @Override 
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return IntentSanitizer.Builder.g(this.value, (Uri) obj);
            case 1:
                return this.value.equals((String) obj);
            case 2:
                return IntentSanitizer.Builder.c(this.value, (ComponentName) obj);
            case 3:
                return IntentSanitizer.Builder.n(this.value, (Uri) obj);
            case 4:
                return IntentSanitizer.Builder.d(this.value, (Uri) obj);
            default:
                return IntentSanitizer.Builder.h(this.value, (Uri) obj);
        }
    }
}
