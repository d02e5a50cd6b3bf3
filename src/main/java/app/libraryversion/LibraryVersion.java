/*
 * Holds an immutable library name and version pair and rejects null for either one when it is
 * built. Equality goes through the LibraryInfo getters, so any LibraryInfo with the same name and
 * version counts as equal to this object.
 */
package app.libraryversion;

public final class LibraryVersion extends LibraryInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        if (libraryName == null) {
            throw new NullPointerException("Null libraryName");
        } else if (version == null) {
            throw new NullPointerException("Null version");
        } else {
            this.libraryName = libraryName;
            this.version = version;
        }
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // The test accepts any LibraryInfo, not only LibraryVersion, and compares both strings
        // through the other object's getters.
        if (obj instanceof LibraryInfo) {
            LibraryInfo libraryInfo = (LibraryInfo) obj;
            if (!this.libraryName.equals(libraryInfo.getLibraryName()) || !this.version.equals(libraryInfo.getVersion())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Only the two strings' hashes are used, so equal name and version pairs always give equal
        // hashes.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
    }
}
