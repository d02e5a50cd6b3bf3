/*
 * Firebase component factory that builds a LibraryVersion when the container creates it. It asks
 * the supplier for the version string, passing in the container's Context, and pairs the result
 * with the stored name.
 */
package app.libraryversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponent implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionSupplier versionSupplier;

    public LibraryVersionComponent(String libraryName, LibraryVersionComponents.VersionSupplier versionSupplier) {
        this.libraryName = libraryName;
        this.versionSupplier = versionSupplier;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // Context has to be a declared dependency of the component, as createFromContext declares
        // it.
        return new LibraryVersion(this.libraryName, this.versionSupplier.getVersion(container.get(Context.class)));
    }
}
