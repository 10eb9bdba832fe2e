/*
 * Joins the PropertyMember and ComposableFunction2 interfaces into one type without adding
 * methods.
 */
package unnamed;

public interface ComposeContent extends PropertyMember, ComposableFunction2 {
}
