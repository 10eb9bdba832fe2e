package unnamed;

import org.json.simple.JSONArray;
import org.json.simple.parser.ParseException;

/**
 * Reads the locator's reply, a JSON array of locations.
 */
public final class ResponseParser extends JsonParser2 {

    public ResponseParser(int mode) {
        super(mode);
    }

    @Override
    public final JSONArray parse(String text) throws ParseException {
        return (JSONArray) super.parse(text);
    }
}
