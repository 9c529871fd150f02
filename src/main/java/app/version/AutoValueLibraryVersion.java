/*
 * An immutable pair of library name and version with value equality. Both parts are null-checked
 * at construction, and equals, hashCode and toString all derive from them.
 */
package app.version;

import javax.annotation.Nonnull;

public final class AutoValueLibraryVersion extends LibraryVersion {

    public final String libraryName;
    public final String version;

    public AutoValueLibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        }
        this.libraryName = libraryName;
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.version = version;
    }

    @Override
    @Nonnull
    public String getLibraryName() {
        return libraryName;
    }

    @Override
    @Nonnull
    public String getVersion() {
        return version;
    }

    @Override
    public String toString() {
        return "LibraryVersion{"
                + "libraryName=" + libraryName + ", "
                + "version=" + version
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any LibraryVersion with the same name and version counts as equal, not only instances of
        // this class.
        if (o instanceof LibraryVersion) {
            LibraryVersion that = (LibraryVersion) o;
            return libraryName.equals(that.getLibraryName())
                    && version.equals(that.getVersion());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes the two hashes with the multiplier 1000003 under int overflow. With name hash n
        // and version hash v, the result is ((1000003 ^ n) * 1000003) ^ v.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= libraryName.hashCode();
        h$ *= 1000003;
        h$ ^= version.hashCode();
        return h$;
    }
}
