/*
 * Serializable callable reference described by receiver, owning class, name, signature, arity and
 * flags, with value equality over all of them. toString renders through ReflectionStrings, and
 * getOwner returns a class reference for owner, or null when no owner was given.
 */
package unnamed;

import java.io.Serializable;

public class ReflectiveCallable implements ArityFunction, Serializable {
    protected final Object receiver;

    private final Class owner;
    private final String name;
    private final String signature;
    private final boolean isTopLevel;
    private final int arity;
    private final int flags;

    public ReflectiveCallable(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        // This constructor always sets isTopLevel to false, and the field is private and final, so
        // getOwner never takes its top-level branch.
        this.isTopLevel = false;
        this.arity = arity;
        // The lowest bit of the flags is dropped: 5 is stored as 2, and so is 4.
        this.flags = flags >> 1;
    }

    @Override
    public int getArity() {
        return arity;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ReflectiveCallable)) {
            return false;
        } else {
            ReflectiveCallable that = (ReflectiveCallable)other;
            // name and signature are compared with equals directly and must be non-null; receiver
            // and owner may be null.
            return this.isTopLevel == that.isTopLevel && this.arity == that.arity && this.flags == that.flags && Intrinsics.areEqual(this.receiver, that.receiver) && Intrinsics.areEqual(this.owner, that.owner) && this.name.equals(that.name) && this.signature.equals(that.signature);
        }
    }

    public int hashCode() {
        int hashCode = this.receiver != null ? this.receiver.hashCode() : 0;
        hashCode = hashCode * 31 + (this.owner != null ? this.owner.hashCode() : 0);
        hashCode = FileNameHelper.hashWith(FileNameHelper.hashWith(hashCode * 31, 31, this.name), 31, this.signature);
        // 1231 and 1237 are the hashes Boolean uses for true and false, folded in before arity and
        // flags with the same multiplier of 31.
        hashCode = (hashCode + (this.isTopLevel ? 1231 : 1237)) * 31 + this.arity;
        hashCode = hashCode * 31 + this.flags;
        return hashCode;
    }

    public String toString() {
        ReflectionFactoryHolder.factory.getClass();

        return ReflectionStrings.render(this);
    }

    public ak0 getOwner() {
        // With no owner class, there is nothing to describe, so the result is null.
        if (this.owner == null) {
            return null;
        }

        if (this.isTopLevel) {
            ReflectionFactoryHolder.factory.getClass();
            return new TopLevelClassReference(this.owner);
        }

        return ReflectionFactoryHolder.kotlinClassOf(this.owner);
    }
}
