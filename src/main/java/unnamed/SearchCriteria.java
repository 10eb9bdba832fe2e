/*
 * Abstract pair of a route lookup and a match test on ParseContext.
 */
package unnamed;

public abstract class SearchCriteria {
    public abstract Continuation2[] getRoutes(ParseContext route);

    public abstract boolean matches(ParseContext subRoute);
}
