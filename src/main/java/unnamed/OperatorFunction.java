/*
 * Binary function whose behaviour is picked by kind, with one shared static instance for each kind
 * from 0 to 6. These serve as fold operators over context elements: joining chains, counting or
 * finding Element instances, and recording thread-context updates into a state holder. Any kind
 * above 6 behaves like kind 0.
 */
package unnamed;

public final class OperatorFunction extends FunctionBase implements BinaryFunction {
    public final int kind;
    public static final OperatorFunction PLUS_ELEMENT;
    public static final OperatorFunction KEEP_BOOLEAN;
    public static final OperatorFunction ARE_EQUAL;
    public static final OperatorFunction INCREMENT_COUNT;
    public static final OperatorFunction COUNT_THREAD_ELEMENTS;
    public static final OperatorFunction FIND_THREAD_ELEMENT;
    public static final OperatorFunction UPDATE_STATE;

    public Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                return ((ContextChain) first).plus((ContextElement2) second);
            case 1:
                // Returns the first argument cast to Boolean and ignores the second.
                return (Boolean) first;
            case 2:
                return oi0.e(first, second);
            case 3:
                // Each call adds one, so folding three items from an accumulator of 0 gives 3.
                return ((Number) first).intValue() + 1;
            // Entries that are not Elements leave the accumulator as it is. Starting from 0, the
            // first Element becomes the accumulator itself. The next Element then finds a
            // non-Integer accumulator, counts it as 1 and gives 2, and a third gives 3.
            case 4: {
                ContextElement2 element = (ContextElement2) second;
                if (element instanceof Element) {
                    Integer count;
                    if (first instanceof Integer) {
                        count = (Integer) first;
                    } else {
                        count = null;
                    }

                    int value;
                    if (count != null) {
                        value = count;
                    } else {
                        value = 1;
                    }

                    // A zero count is replaced by the element itself
                    if (value == 0) {
                        first = element;
                    } else {
                        first = value + 1;
                    }
                }
                return first;
            }
            // Keeps the first Element met; once found is non-null, later elements are ignored.
            case 5: {
                Element found = (Element) first;
                ContextElement2 element = (ContextElement2) second;
                if (found == null) {
                    if (element instanceof Element) {
                        found = (Element) element;
                    } else {
                        found = null;
                    }
                }
                return found;
            }
            case 6: {
                ContextStateHolder state = (ContextStateHolder) first;
                ContextElement2 element = (ContextElement2) second;
                if (element instanceof Element) {
                    Element threadElement = (Element) element;
                    // The previous value from updateThreadContext and the element are stored at
                    // the same index of two parallel arrays, and then the index advances. The
                    // arrays need a slot for every Element folded in, or an
                    // ArrayIndexOutOfBoundsException is thrown.
                    Object previous = threadElement.updateThreadContext(state.context);
                    int index = state.index;
                    state.values[index] = previous;
                    state.index = index + 1;
                    state.elements[index] = threadElement;
                }
                return state;
            }
            default:
                return ((ContextChain) first).plus((ContextElement2) second);
        }
    }

    /**
     * Every static instance passes arity 2 to FunctionBase.
     */
    public OperatorFunction(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    static {
        PLUS_ELEMENT = new OperatorFunction(2, 0);
        KEEP_BOOLEAN = new OperatorFunction(2, 1);
        ARE_EQUAL = new OperatorFunction(2, 2);
        INCREMENT_COUNT = new OperatorFunction(2, 3);
        COUNT_THREAD_ELEMENTS = new OperatorFunction(2, 4);
        FIND_THREAD_ELEMENT = new OperatorFunction(2, 5);
        UPDATE_STATE = new OperatorFunction(2, 6);
    }
}
