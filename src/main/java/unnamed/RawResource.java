/*
 * Value object wrapping one resource id. Two instances are equal exactly when their ids match, the
 * hash is the id itself, and the text form is like RawRes(resId=42).
 */
package unnamed;

public final class RawResource {
    public final int resId;

    public RawResource(final int resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(final Object other) {
        return other instanceof RawResource && this.resId == ((RawResource) other).resId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.resId);
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("RawRes(resId=");
        sb.append(this.resId);
        sb.append(')');
        return sb.toString();
    }
}
