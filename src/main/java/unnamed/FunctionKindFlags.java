package unnamed;

/**
 * Boolean flags describing a callable member; isSuspend is redeclared alongside the rest.
 */
public interface FunctionKindFlags extends CallableMember, FunctionDelegate {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
