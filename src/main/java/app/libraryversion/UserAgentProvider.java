/*
 * Builds a user-agent string made of space-separated name/version tokens. The set passed to the
 * constructor is joined once. Libraries found in the registry are joined again on every call and
 * appended after it.
 */
package app.libraryversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class UserAgentProvider implements UserAgentSource {
    public final String libraries;
    public final LibraryRegistry registry;

    @Override
    public final String getUserAgent() {
        LibraryRegistry currentRegistry = this.registry;
        Set set;
        // Reads the registry's set while holding that set's own monitor.
        synchronized (currentRegistry.libraries) {
            set = Collections.unmodifiableSet(currentRegistry.libraries);
        }
        // With nothing registered, the result is the constructor's string alone, with no trailing
        // space.
        if (set.isEmpty()) {
            return this.libraries;
        }
        StringBuilder sb = new StringBuilder().append(this.libraries).append(' ');
        LibraryRegistry laterRegistry = this.registry;
        Set registered;
        // The registry is read a second time, so libraries added after the emptiness check are
        // still included.
        synchronized (laterRegistry.libraries) {
            registered = Collections.unmodifiableSet(laterRegistry.libraries);
        }
        sb.append(joinLibraries(registered));
        return sb.toString();
    }

    public UserAgentProvider(Set<LibraryInfo> set, LibraryRegistry libraryRegistry) {
        this.libraries = joinLibraries(set);
        this.registry = libraryRegistry;
    }

    /**
     * For example, {a/1, b/2} gives "a/1 b/2". A space goes only between entries, the order
     * follows the set's iterator, and an empty set gives an empty string.
     */
    public static String joinLibraries(Set<LibraryInfo> set) {
        StringBuilder sb = new StringBuilder();
        Iterator it = set.iterator();
        while (it.hasNext()) {
            LibraryInfo libraryInfo = (LibraryInfo) it.next();
            sb.append(libraryInfo.getLibraryName());
            sb.append('/');
            sb.append(libraryInfo.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }
}
