/*
 * Immutable value holding an encoding name that is never null, with equals, hashCode and toString
 * all based on that name alone.
 */
package unnamed;

public final class Encoding {
    public final String name;

    public Encoding(String name) {
        if (name != null) {
            this.name = name;
            return;
        }
        // A null name fails at construction, which is why hashCode can call name.hashCode()
        // without a check.
        throw new NullPointerException("name is null");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Encoding)) {
            return false;
        }
        String otherName = ((Encoding) obj).name;
        String ownName = this.name;
        return ownName == null ? otherName == null : ownName.equals(otherName);
    }

    public final int hashCode() {
        int hashCode;
        hashCode = this.name.hashCode();
        // The name's hash is XORed with 1000003, so equal names always give equal hashes.
        return 1000003 ^ hashCode;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Encoding{name=\"");
        return MiscHelpers.appendAll(sb, this.name, "\"}");
    }
}
