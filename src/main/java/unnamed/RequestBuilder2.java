/*
 * Gathers the parts of an HTTP request, and build() puts them into a new Navigator2. The maps are
 * handed over by reference, so later changes to this builder's maps show in the built object.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;

public final class RequestBuilder2 {
    public int requestType;
    public String url;
    public String method;
    public HashMap params;
    public HashMap fields;
    public HashMap headers;
    public HashMap queryParams;
    public HashMap files;
    public String mediaTypeString;

    /**
     * Files are grouped by parameter name, so two files under one name are both kept, in order.
     * files must be set before the first call, or get throws NullPointerException.
     */
    public final void addFile(String paramName, File file, String className) {
        FilePart filePart = new FilePart(className, file);
        HashMap files = this.files;
        List list = (List) files.get(paramName);
        if (list == null) {
            list = new ArrayList();
        }
        list.add(filePart);
        files.put(paramName, list);
    }

    public final Navigator2 build() {
        Navigator2 r = new Navigator2();
        // Most of these fresh maps are replaced below by the builder's own, so only pathParams and
        // urlParams keep them.
        r.params = new HashMap();
        r.pathParams = new HashMap();
        r.urlParams = new HashMap();
        r.queryParams = new HashMap();
        r.fields = new HashMap();
        r.headers = new HashMap();
        new HashMap();
        r.mediaType = null;
        r.variant = 2;
        r.mode = 1;
        r.requestType = this.requestType;
        r.url = this.url;
        r.params = this.params;
        r.fields = this.fields;
        r.headers = this.headers;
        r.queryParams = this.queryParams;
        r.files = this.files;
        String mediaTypeString = this.mediaTypeString;
        // mediaType stays null unless a string was set, and MediaType.parse also gives null for
        // text it can't parse.
        if (mediaTypeString != null) {
            r.mediaType = MediaType.parse(mediaTypeString);
        }
        return r;
    }
}
