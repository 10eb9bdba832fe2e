/*
 * A property reference with no bound receiver. get calls getGetter and then throws instead of
 * returning a value.
 */
package unnamed;

public class NoReceiverPropertyRef extends PropertyReferenceBase {
    public NoReceiverPropertyRef(Class cls, String str, String str2, int i) {
        super(CallableReferenceBase.NO_RECEIVER, cls, str, str2, i);
    }

    @Override
    public Object get(Object obj) {
        getGetter();
        throw null;
    }
}
