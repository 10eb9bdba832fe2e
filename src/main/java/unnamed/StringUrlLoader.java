/*
 * Turns a String or URL model into a request to the delegate decoder. Kind 0 converts the string
 * to a Uri and forwards it only if the delegate accepts it. Any other kind wraps the URL in a
 * Model and forwards it unconditionally.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.net.URL;

public final class StringUrlLoader implements ValueDecoder {
    public final int kind;
    public final ValueDecoder delegate;

    public StringUrlLoader(ValueDecoder valueDecoder, int i) {
        this.kind = i;
        this.delegate = valueDecoder;
    }

    @Override 
    public final boolean accepts(Object obj) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                break;
        }
        return true;
    }

    @Override 
    public final LoadRequest load(Object obj, int i, int i2, CacheOptions options) {
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                Uri uri = null;
                if (!TextUtils.isEmpty(str)) {
                    // Strings starting with '/' become file URIs, and others are parsed. If
                    // parsing leaves no scheme, as with "images/a.png", the string is treated as a
                    // file path too. Null or empty strings yield null.
                    uri = str.charAt(0) == '/' ? Uri.fromFile(new File(str)) : Uri.parse(str);
                    if (uri.getScheme() == null) {
                        uri = Uri.fromFile(new File(str));
                    }
                }
                if (uri == null) {
                    return null;
                }
                ValueDecoder valueDecoder = this.delegate;
                if (valueDecoder.accepts(uri)) {
                    return valueDecoder.load(uri, i, i2, options);
                }
                return null;
            default:
                URL url = (URL) obj;
                return this.delegate.load(new Model(url), i, i2, options);
        }
    }
}
