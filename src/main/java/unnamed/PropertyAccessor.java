/*
 * Passes delegate and getter lookups to the object from getReflected, cast to sk0, and makes
 * invoke the same as get on the receiver.
 */
package unnamed;

public abstract class PropertyAccessor extends f11 implements sk0 {

    @Override
    public Object getDelegate(Object thisRef) {
        return ((sk0)this.getReflected()).getDelegate(thisRef);
    }

    @Override
    public KPropertyGetter getGetter() {
        return (KPropertyGetter) ((sk0)this.getReflected()).getGetter();
    }

    @Override
    public Object invoke(Object receiver) {
        return this.get(receiver);
    }

    @Override
    public yj0 computeReflected() {
        u31.a.getClass();
        // The reflected object is this instance itself.
        return this;
    }

    public PropertyAccessor(Object obj, Class owner, String name, String signature, int flags) {
        super(obj, owner, name, signature, flags);
    }
}
