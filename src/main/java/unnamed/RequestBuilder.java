/*
 * Abstract builder that turns a list of results into a CoroutineScopeConfig through build.
 */
package unnamed;

import java.util.List;

public abstract class RequestBuilder {
    public abstract CoroutineScopeConfig build(List results);
}
