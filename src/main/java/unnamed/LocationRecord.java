/*
 * Holds one location read from a RequestParams map. fromJson, or its alias load, copies each key
 * that is present as text and keeps the field's current value when a key is missing.
 */
package unnamed;

/**
 * One branch, ATM or agent of the locator's list (a JSON object of "VALUELIST"). A record without
 * a distance keeps -1.
 */
public final class LocationRecord {
    public String name = "", type = "", address = "", workingHours = "", details = "";
    public String latitude = "0", longitude = "0";
    public double distance = -1;

    public final void fromJson(RequestParams json) {
        name = text(json, "name", name);
        type = text(json, "type", type);
        address = text(json, "address", address);
        workingHours = text(json, "workingHours", workingHours);
        latitude = text(json, "latitude", latitude);
        longitude = text(json, "longitude", longitude);
        // details falls back to the address and hours just read. Example: "Main St" and "8-5" with
        // no details key give "Main St\n8-5".
        details = text(json, "details", address + "\n" + workingHours);
        Object d = json.get("distance");
        // A missing or empty distance stores -1; non-numeric text makes parseDouble throw
        // NumberFormatException, which is not caught here.
        distance = d == null || d.toString().isEmpty() ? -1 : Double.parseDouble(d.toString());
    }

    public final void load(RequestParams json) {
        fromJson(json);
    }

    /**
     * Any value type is turned into text with toString; only a missing or null key yields the
     * fallback.
     */
    static String text(RequestParams json, String key, String otherwise) {
        Object value = json.get(key);
        return value == null ? otherwise : value.toString();
    }

    public final String getName() { return name; }
    public final String getType() { return type; }
    public final String getAddress() { return address; }
    public final String getWorkingHours() { return workingHours; }
    public final String getLatitude() { return latitude; }
    public final String getLongitude() { return longitude; }
    public final double getDistance() { return distance; }
}
