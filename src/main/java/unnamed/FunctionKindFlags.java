/*
 * A Kotlin callable that also reports whether the function is external, infix, inline, operator or
 * suspend.
 */
package unnamed;

public interface FunctionKindFlags extends kotlin.reflect.KCallable, kotlin.Function {
    boolean isExternal();

    boolean isInfix();

    boolean isInline();

    boolean isOperator();

    @Override
    boolean isSuspend();
}
