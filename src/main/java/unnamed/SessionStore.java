/*
 * Static helpers that open the private "myPrefs" preferences on each call and read or write one
 * key at a time. Every alias at the bottom forwards to getString, putString, putBoolean or
 * contains, so a change to those four changes every alias too. getSelectedType is the one reader
 * of a different file. Writes go through apply(), so callers never see a write failure.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's one key-value store: the session and customer data, kept in the "myPrefs" preferences.
 * Strings read as "" when absent, booleans as false.
 */
public class SessionStore {

    /**
     * Looked up by name on every call. Android hands back the same cached instance per name within
     * a process, so a value written through one call is visible to the next.
     */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A key stored as "" and an absent key both read as "" here. A key holding a non-string
        // value throws ClassCastException.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // getString straight after returns the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The way to tell a missing key from one stored as "" or false, since the getters return those
     * defaults for both.
     */
    public static boolean contains(Context context, String key) {
        return prefs(context).contains(key);
    }

    /**
     * Removes just the named key; every other entry stays.
     */
    public static void clear(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    /** The card type chosen on the cards screens, kept in the "Mfukoni" preferences. */
    public static String getSelectedType(Context context) {
        // Reads the "Mfukoni" file, not "myPrefs", so none of this class's put methods change what
        // this returns.
        return context.getSharedPreferences("Mfukoni", Context.MODE_PRIVATE).getString("cardType", "");
    }

    /**
     * Each alias passes its arguments through unchanged. For put and putValue, a boolean argument
     * selects the putBoolean overload and a String selects putString.
     */
    public static String getValue(Context context, String key) { return getString(context, key); }
    public static String get(Context context, String key) { return getString(context, key); }
    public static String read(Context context, String key) { return getString(context, key); }
    public static String getSessionValue(Context context, String key) { return getString(context, key); }
    public static String load(Context context, String key) { return getString(context, key); }
    public static String getPreference(Context context, String key) { return getString(context, key); }
    public static void setString(Context context, String key, String value) { putString(context, key, value); }
    public static void put(Context context, String key, String value) { putString(context, key, value); }
    public static void saveValue(Context context, String key, String value) { putString(context, key, value); }
    public static void save(Context context, String key, String value) { putString(context, key, value); }
    public static void putValue(Context context, String key, String value) { putString(context, key, value); }
    public static void saveString(Context context, String key, String value) { putString(context, key, value); }
    public static void setBoolean(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void put(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static void putValue(Context context, String key, boolean value) { putBoolean(context, key, value); }
    public static boolean hasValue(Context context, String key) { return contains(context, key); }
}
