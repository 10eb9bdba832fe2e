/*
 * Holds nine optional values, all passed to the full constructor or all left null by the
 * no-argument one, plus a mutable closed flag that starts false. As a ContentFactory it ignores
 * its inputs and returns null from createContent, so it produces no content.
 */
package unnamed;

public final class ConnectionConfig implements ContentFactory {

    public final PathValue authenticator;
    public final DataSource cookieJar;
    public final ScaleValue cache;
    public final FloatValue dispatcher;
    public final ScaleValue proxy;
    public final FloatValue connectionSpec;
    public final FloatValue readTimeout;
    public final FloatValue writeTimeout;
    public final FloatValue callTimeout;
    public boolean closed = false;

    public ConnectionConfig() {
        this(null, null, null, null, null, null, null, null, null);
    }

    public ConnectionConfig(
            PathValue authenticator,
            DataSource cookieJar,
            ScaleValue cache,
            FloatValue dispatcher,
            ScaleValue proxy,
            FloatValue connectionSpec,
            FloatValue readTimeout,
            FloatValue writeTimeout,
            FloatValue callTimeout
    ) {
        this.authenticator = authenticator;
        this.cookieJar = cookieJar;
        this.cache = cache;
        this.dispatcher = dispatcher;
        this.proxy = proxy;
        this.connectionSpec = connectionSpec;
        this.readTimeout = readTimeout;
        this.writeTimeout = writeTimeout;
        this.callTimeout = callTimeout;
    }

    /**
     * Callers that receive this factory get null for every drawable, composition and layer they
     * pass.
     */
    @Override
    public final Content2 createContent(ep0 drawable, Composition composition, vb layer) {
        return null;
    }

}
