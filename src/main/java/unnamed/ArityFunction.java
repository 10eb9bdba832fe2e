/*
 * A Kotlin function type that also reports its number of parameters.
 */
package unnamed;

public interface ArityFunction extends kotlin.Function {
    int getArity();
}
