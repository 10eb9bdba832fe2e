/*
 * Builds a RequestBuilder2 for the given url with requestType 2. It gives the builder fresh, empty
 * maps for params, headers, query parameters, fields and files, so callers can add entries
 * straight away.
 */
package unnamed;

import java.util.HashMap;

public abstract class ConfigFactory {
    public static RequestBuilder2 create(String url) {
        RequestBuilder2 builder = new RequestBuilder2();
        builder.requestType = 2;
        builder.params = new HashMap<>();
        builder.headers = new HashMap<>();
        builder.queryParams = new HashMap<>();
        builder.fields = new HashMap<>();
        builder.files = new HashMap<>();
        builder.url = url;
        return builder;
    }
}
