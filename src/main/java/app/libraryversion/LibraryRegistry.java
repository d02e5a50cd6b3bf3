package app.libraryversion;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Libraries registered while the app runs; readers lock the set itself.
 */
public final class LibraryRegistry {
    public final Set<LibraryInfo> libraries = new LinkedHashSet<>();

    public final void register(String libraryName, String version) {
        synchronized (this.libraries) {
            this.libraries.add(new LibraryVersion(libraryName, version));
        }
    }
}
