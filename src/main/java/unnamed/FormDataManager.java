package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the server-driven beneficiary forms: parse turns the "formDetails" JSON array into
 * DynamicBiller fields (keys as DynamicBiller names them), and extractField reads one key of a
 * dropdown entry. One shared instance holds the last form parsed.
 */
public final class FormDataManager {
    public static FormDataManager instance;
    public ArrayList fields = new ArrayList();

    public static synchronized FormDataManager getInstance() {
        if (instance == null) {
            instance = new FormDataManager();
        }
        return instance;
    }

    public final void parse(String formDetails) {
        fields = new ArrayList(Arrays.asList(new Gson().fromJson(formDetails, DynamicBiller[].class)));
    }

    /** The key's value in a dropdown entry (a JSON object's text), or "" when absent. */
    public static String extractField(String key, String item) {
        try {
            return new JSONObject(item).optString(key);
        } catch (JSONException e) {
            return "";
        }
    }

    public static String getField(String key, String item) {
        return extractField(key, item);
    }
}
