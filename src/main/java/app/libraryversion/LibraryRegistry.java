/*
 * An insertion-ordered set: libraries come back in registration order, and the same instance
 * registered twice is kept once.
 */
package app.libraryversion;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Libraries registered while the app runs; readers lock the set itself.
 */
public final class LibraryRegistry {
    public final Set<LibraryInfo> libraries = new LinkedHashSet<>();
}
