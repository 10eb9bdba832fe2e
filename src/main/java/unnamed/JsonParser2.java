/*
 * Parses JSON text with json-simple, building a RequestParams for each object and a JSONArray for
 * each array. It does this by passing itself as the ContainerFactory on every parse(String) call.
 */
package unnamed;

import org.json.simple.JSONArray;
import java.util.List;
import java.util.Map;

import org.json.simple.parser.ContainerFactory;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

/**
 * json-simple parser whose objects are RequestParams and whose arrays are JSONArray.
 */
public class JsonParser2 extends JSONParser implements ContainerFactory {

    public JsonParser2(int mode) {
    }

    @Override
    public Object parse(String text) throws ParseException {
        // Passing this makes the parser call the two container methods below for each nested
        // object and array.
        return parse(text, this);
    }

    public Object lookup(String text) throws ParseException {
        return parse(text);
    }

    @Override
    public Map createObjectContainer() {
        return new RequestParams();
    }

    @Override
    public List creatArrayContainer() {
        return new JSONArray();
    }
}
