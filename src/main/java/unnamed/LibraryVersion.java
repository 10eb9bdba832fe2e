/*
 * Value object pairing a library name with a version string, with equality and hashing over both
 * fields. Only the version is null-checked in the constructor. equals and hashCode call methods on
 * libraryName, so they need a non-null name.
 */
package unnamed;

final public class LibraryVersion {

    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof LibraryVersion) {
            LibraryVersion libraryVersion = (LibraryVersion) o;
            return this.libraryName.equals(libraryVersion.libraryName)
                    && this.version.equals(libraryVersion.version);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes each field's hash with the multiplier 1000003, giving ((1 * 1000003) ^ nameHash) *
        // 1000003 ^ versionHash. Swapping name and version therefore usually changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= this.version.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return ("LibraryVersion{" + "libraryName=") +
                this.libraryName +
                ", version=" +
                this.version +
                "}";
    }
}
