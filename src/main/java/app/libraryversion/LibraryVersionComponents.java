/*
 * Builds Firebase components that publish a LibraryInfo. The version is either fixed when the
 * component is made or read from the Android Context when the container creates the component.
 */
package app.libraryversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ConstantFactory;
import com.google.firebase.components.Dependency;

public final class LibraryVersionComponents {

    public static Component<?> createConstant(String libraryName, String version) {
        // Built eagerly, so a null name or version throws here and not later at creation.
        LibraryVersion libraryVersion = new LibraryVersion(libraryName, version);
        Component.Builder builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        builder.factory = new ConstantFactory(libraryVersion);
        return builder.build();
    }

    public static Component<?> createFromContext(String libraryName, VersionSupplier<Context> versionSupplier) {
        Component.Builder builder = Component.builder(LibraryInfo.class);
        builder.type = 1;
        // Declaring Context as required is what lets LibraryVersionComponent.create fetch it from
        // the container.
        builder.add(Dependency.required(Context.class));
        builder.factory = new LibraryVersionComponent(libraryName, versionSupplier);
        return builder.build();
    }

    public interface VersionSupplier<T> {
        String getVersion(Context context);
    }
}
