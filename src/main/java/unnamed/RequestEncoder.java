/*
 * Gives one JSON encoder many names. Each static method passes its map to encode, which calls
 * json-simple's JSONObject.toJSONString. Instances are JSONObject maps that write themselves the
 * same way.
 */
package unnamed;

import java.util.Map;

import org.json.simple.JSONObject;

/**
 * A request or reply JSON object (json-simple), as RequestParams. The static methods write a map
 * as a JSON string.
 */
public class RequestEncoder extends JSONObject {

    public static String encode(Map map) {
        return JSONObject.toJSONString(map);
    }

    public static String serialize(Map map) { return encode(map); }
    public static String toRequestString(Map map) { return encode(map); }
    public static String toJsonString(Map map) { return encode(map); }
    public static String formatMap(Map map) { return encode(map); }
    /**
     * Like toXml below, this returns JSON object text, not a query string.
     */
    public static String toQueryString(Map map) { return encode(map); }
    public static String toJson(Map map) { return encode(map); }
    public static String toEncodedString(Map map) { return encode(map); }
    public static String getEncodedString(Map map) { return encode(map); }
    public static String build(Map map) { return encode(map); }
    public static String toXml(Map map) { return encode(map); }
    public static String buildRequest(Map map) { return encode(map); }

    /**
     * This is the instance counterpart of encode: it writes this object's own entries.
     */
    public String getjosnRequest() {
        return toJSONString();
    }
}
