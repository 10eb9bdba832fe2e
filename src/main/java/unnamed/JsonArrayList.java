/*
 * List whose toJson and toString both render it as a JSON array, writing null elements as null and
 * all others through AppState.toJsonString, with commas and no spaces between them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class JsonArrayList extends ArrayList implements List, JsonSerializable {
    @Override
    public final String toJson() {
        return formatList(this);
    }

    @Override
    public final String toString() {
        return formatList(this);
    }

    public static String formatList(List list) {
        if (list == null) {
            // A null list gives the text null rather than an empty array.
            return "null";
        }

        StringBuffer json = new StringBuffer();
        boolean appended = false;

        json.append('[');
        for (Object obj : list) {
            // The flag puts a comma before every element except the first, giving the form
            // [a,null,b].
            if (!appended) {
                appended = true;
            } else {
                json.append(',');
            }

            if (obj == null) {
                json.append("null");
            } else {
                json.append(AppState.toJsonString(obj));
            }
        }

        json.append(']');

        return json.toString();
    }
}
