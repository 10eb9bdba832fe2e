/*
 * Describes one dependency as an interface class plus two int codes, with equality over all three.
 * Only toString interprets the codes: requirement 1 is required, 0 optional and anything else set,
 * while injection 0, 1 and 2 are direct, provider and deferred.
 */
package unnamed;

public final class Dependency {
    public final Class anInterface;
    public final int requirement;
    public final int injection;

    public Dependency(int requirement, int injection, Class anInterface) {
        this.anInterface = anInterface;
        this.requirement = requirement;
        this.injection = injection;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Dependency)) {
            return false;
        }
        Dependency dependency = (Dependency) obj;
        return this.anInterface == dependency.anInterface && this.requirement == dependency.requirement && this.injection == dependency.injection;
    }

    @Override
    public final int hashCode() {
        // Mixes the three fields in turn with the constant 1000003, so equal dependencies always
        // hash equally. A null anInterface makes this throw NullPointerException.
        return ((((this.anInterface.hashCode() ^ 1000003) * 1000003) ^ this.requirement) * 1000003) ^ this.injection;
    }

    @Override
    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("Dependency{anInterface=");
        sb.append(this.anInterface);
        sb.append(", type=");
        int requirement = this.requirement;
        sb.append(requirement == 1 ? "required" : requirement == 0 ? "optional" : "set");
        sb.append(", injection=");
        int injection = this.injection;
        if (injection == 0) {
            str = "direct";
        } else if (injection == 1) {
            str = "provider";
        } else {
            // An injection outside 0 to 2 makes toString throw AssertionError instead of returning
            // text.
            if (injection != 2) {
                throw new AssertionError(ComposeUtils.appendInt(injection, "Unsupported injection: "));
            }
            str = "deferred";
        }
        return MiscHelpers.appendTwo(sb, str, "}");
    }
}
