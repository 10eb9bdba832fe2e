/*
 * One-method interface that maps a content Uri to a database Cursor.
 */
package unnamed;

import android.database.Cursor;
import android.net.Uri;

public interface CursorQuery {
    Cursor query2(Uri uri);
}
