package unnamed;

import org.json.simple.parser.ParseException;

/**
 * Reads the locator's reply, a JSON array of locations.
 */
public final class ResponseParser extends JsonParser2 {

    public ResponseParser(int mode) {
        super(mode);
    }

    @Override
    public final JsonArrayList parse(String text) throws ParseException {
        return (JsonArrayList) super.parse(text);
    }
}
