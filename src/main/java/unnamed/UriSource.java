/*
 * Wraps one Uri, fixed at construction, as a CalendarKt subtype.
 */
package unnamed;

import android.net.Uri;

public final class UriSource
extends CalendarKt {
    public final Uri uri;

    public UriSource(Uri uri) {
        this.uri = uri;
    }
}
