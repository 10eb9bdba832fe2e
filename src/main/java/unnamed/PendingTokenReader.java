/*
 * Reads the head of a shared queue without removing it and parses it as two tokens separated by
 * `"!"`. The method is synchronized on the reader. It locks the queue only for the peek, so other
 * threads can change the queue during parsing.
 */
package unnamed;

import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.regex.Pattern;

public final class PendingTokenReader {
    public static WeakReference instanceRef;
    public ViewBindingHolder storage;

    public final synchronized TokenPair readNextPair() {
        String str;
        ViewBindingHolder tokenStorage = this.storage;
        ArrayDeque arrayDeque = (ArrayDeque) tokenStorage.queue;
        synchronized (arrayDeque) {
            // `peek` returns null on an empty queue, which `isEmpty` below treats as no pair.
            str = (String) ((ArrayDeque) tokenStorage.queue).peek();
        }
        Pattern pattern = TokenPair.PATTERN;
        TokenPair tokenPair = null;
        if (!TextUtils.isEmpty(str)) {
            // Limit -1 keeps trailing empty parts, so `"a!"` gives a pair with an empty second
            // token. `"a!b!c"` has three parts and yields null.
            String[] split = str.split("!", -1);
            if (split.length == 2) {
                tokenPair = new TokenPair(split[0], split[1]);
            }
        }
        return tokenPair;
    }
}
