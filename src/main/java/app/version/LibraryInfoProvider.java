/*
 * Produces a user-agent string of name/version entries. The libraries given at construction are
 * formatted once into description, and those currently in the store are appended on each call.
 */
package app.version;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class LibraryInfoProvider implements UserAgentSource {

    public final String description;
    public final LibraryStore store;

    public LibraryInfoProvider(Set<LibraryVersion> staticLibraries, LibraryStore store) {
        this.description = describe(staticLibraries);
        this.store = store;
    }

    /**
     * Joins the entries as name/version, separated by single spaces, in the set's iteration order.
     * Example: a/1 and b/2 give "a/1 b/2", and an empty set gives an empty string.
     */
    public static String describe(Set<LibraryVersion> libraries) {
        StringBuilder descriptionBuilder = new StringBuilder();
        Iterator<LibraryVersion> libraryIterator = libraries.iterator();

        while (libraryIterator.hasNext()) {
            LibraryVersion library = libraryIterator.next();
            descriptionBuilder.append(library.getLibraryName());
            descriptionBuilder.append('/');
            descriptionBuilder.append(library.getVersion());

            if (libraryIterator.hasNext()) {
                descriptionBuilder.append(' ');
            }
        }

        return descriptionBuilder.toString();
    }

    @Override
    public String getUserAgent() {
        LibraryStore store = this.store;
        Set registered;
        // The store's set serves as its own lock; this first pass only checks whether anything is
        // registered.
        synchronized (store.libraryVersions) {
            registered = Collections.unmodifiableSet(store.libraryVersions);
        }
        // With nothing registered, the prebuilt description is returned alone, with no trailing
        // space.
        if (registered.isEmpty()) {
            return this.description;
        }

        Set current;
        // A copy taken under the lock, so a library registered meanwhile cannot disturb describe().
        synchronized (store.libraryVersions) {
            current = Collections.unmodifiableSet(new HashSet<>(store.libraryVersions));
        }
        // Example: a description of "core/1" and a store holding ext/2 give "core/1 ext/2".
        return this.description + ' ' + describe(current);
    }
}
