/*
 * Builds a library version on demand for a component container. create takes the value that
 * componentContainer.a returns for Context.class, runs the extractor on it, and pairs the
 * resulting version with the stored library name. A null version from the extractor makes the
 * AutoValueLibraryVersion constructor throw NullPointerException.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ComponentLibraryVersion implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponent.VersionExtractor<Context> extractor;

    public ComponentLibraryVersion(String libraryName, LibraryVersionComponent.VersionExtractor<Context> extractor) {
        this.libraryName = libraryName;
        this.extractor = extractor;
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        Context applicationContext = componentContainer.a(Context.class);
        String version = this.extractor.extract(applicationContext);
        return new AutoValueLibraryVersion(this.libraryName, version);
    }
}
