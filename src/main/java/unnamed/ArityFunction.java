package unnamed;

public interface ArityFunction extends FunctionDelegate {
    /**
     * Number of arguments the function takes when invoked.
     */
    int getArity();
}
