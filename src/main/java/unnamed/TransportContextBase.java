package unnamed;

import android.util.Base64;

public abstract class TransportContextBase {
    @Override
    public final String toString() {
        // Subclasses must also be TaskKey, or this cast throws ClassCastException.
        TaskKey key = (TaskKey) this;
        byte[] bytes = key.b;
        // Flag 2 is NO_WRAP, so no line breaks enter the text; null bytes print as an empty field.
        String encoded = bytes == null ? "" : Base64.encodeToString(bytes, 2);
        return "TransportContext(" + key.a + ", " + key.c + ", " + encoded + ")";
    }
}
