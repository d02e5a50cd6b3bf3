/*
 * Two getters only; subclasses decide where the name and version come from.
 */
package app.libraryversion;

/**
 * A library's name and version as the user agent lists them.
 */
public abstract class LibraryInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
