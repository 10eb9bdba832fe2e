package stubs;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;

/**
 * A reply of the stand-in bank server (stubs/) to the app, in the shape its parsers read
 * (DropdownResultParser, DashboardData): {@code ResultMessage} is a JSON string
 * {@code {"statusCode":"00"|"01", "Message": <text or JSON text>, ...}}; root keys such as
 * {@code SessionID}, {@code statuscodep}, {@code DBData}, {@code CustInfo} sit beside it.
 */
public class Reply {
    static final Gson GSON = new Gson();

    public final JsonObject root = new JsonObject();
    public final JsonObject result = new JsonObject();

    public static Reply ok(Object message) {
        return new Reply("00", message);
    }

    public static Reply fail(String message) {
        return new Reply("01", message);
    }

    public static Reply status(String code, Object message) {
        return new Reply(code, message);
    }

    /** The session is gone: ResultMessage "{}" and statuscodep 98, as LoadingTask and the screens read it. */
    public static Reply expired() {
        Reply r = new Reply("98", "");
        r.root.addProperty("ResultMessage", "{}");
        r.root.addProperty("statuscodep", "98");
        return r;
    }

    Reply(String statusCode, Object message) {
        result.addProperty("statusCode", statusCode);
        result.addProperty("Message", text(message));
        result.addProperty("statusDesc", "00".equals(statusCode) ? "Success" : text(message));
    }

    /** Adds a key beside statusCode/Message inside ResultMessage. */
    public Reply with(String key, Object value) {
        result.addProperty(key, text(value));
        return this;
    }

    /** Adds a key at the root of the reply. */
    public Reply root(String key, Object value) {
        root.addProperty(key, text(value));
        return this;
    }

    public String json() {
        if (!root.has("ResultMessage")) root.addProperty("ResultMessage", result.toString());
        if (!root.has("statuscodep")) root.addProperty("statuscodep", result.get("statusCode").getAsString());
        return root.toString();
    }

    /** Strings stay as they are; everything else (maps, lists, JSON) goes as JSON text. */
    public static String text(Object v) {
        if (v == null) return "";
        if (v instanceof String) return (String) v;
        if (v instanceof JsonElement && ((JsonElement) v).isJsonPrimitive()) return ((JsonElement) v).getAsString();
        return GSON.toJson(v);
    }

    public static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v instanceof JsonElement) o.add((String) keyValues[i], (JsonElement) v);
            else if (v instanceof Collection || v instanceof java.util.Map) o.add((String) keyValues[i], GSON.toJsonTree(v));
            else o.addProperty((String) keyValues[i], v == null ? "" : String.valueOf(v));
        }
        return o;
    }

    public static JsonArray array(Collection<?> items) {
        return GSON.toJsonTree(items).getAsJsonArray();
    }

    /** The confirmation screens' format: "Label|$Value|$|Label|$Value". */
    public static String rows(String... labelValues) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < labelValues.length; i += 2) {
            if (sb.length() > 0) sb.append("|$|");
            sb.append(labelValues[i]).append("|$").append(labelValues[i + 1]);
        }
        return sb.toString();
    }
}
