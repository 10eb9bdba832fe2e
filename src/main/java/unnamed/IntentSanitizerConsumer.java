/*
 * Consumer that takes a String and forwards it to one of two static IntentSanitizer methods, a for
 * kind 0 and b for any other kind; a non-String argument throws ClassCastException.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class IntentSanitizerConsumer implements Consumer {
    public final int kind;

    public IntentSanitizerConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        String str = (String) obj;
        switch (i) {
            case 0:
                IntentSanitizer.a(str);
                return;
            default:
                IntentSanitizer.b(str);
                return;
        }
    }
}
