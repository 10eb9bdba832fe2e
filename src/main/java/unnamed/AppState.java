package unnamed;

import org.json.simple.JSONValue;

public abstract class AppState {
    /** Set when the profile picture changes, so the screens showing it reload it. */
    public static boolean profileImageUpdated;

    public static String toJsonString(Object value) {
        return JSONValue.toJSONString(value);
    }
}
