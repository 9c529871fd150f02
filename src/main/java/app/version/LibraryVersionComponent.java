/*
 * Builds component registrations that provide a LibraryVersion. createFromContext makes one whose
 * value a ComponentLibraryVersion factory computes from a Context dependency. createForVersion
 * makes one for a fixed name and version with no dependencies.
 */
package app.version;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Qualified;

import java.util.HashSet;
import java.util.Set;

public final class LibraryVersionComponent {

    public interface VersionExtractor<T> {
        /**
         * Turns the Context into the version string that ComponentLibraryVersion pairs with the
         * library name.
         */
        String extract(Context context);
    }

    @SuppressWarnings("unchecked")
    public static Component<?> createFromContext(String str, VersionExtractor<Context> versionExtractor) {
        Set interfaces = new HashSet();
        Set hashSet = new HashSet();
        for(Class objCls : new Class[0]) {
            if(objCls == null) {
                throw new NullPointerException("Null interface");
            } else {
                interfaces.add(Qualified.unqualified(objCls));
            }
        }

        // LibraryVersion is the only interface the component offers, and it is registered without
        // a qualifier.
        interfaces.add(Qualified.unqualified(LibraryVersion.class));
        Dependency contextDependency = Dependency.a(Context.class);
        // A component may not depend on something it provides: if the Context dependency's key is
        // among the provided interfaces, IllegalArgumentException is thrown and no component is
        // built.
        if (!interfaces.contains(contextDependency.a)) {
            hashSet.add(contextDependency);
            ComponentLibraryVersion factory = new ComponentLibraryVersion(str, versionExtractor);
            // Each set is copied into a new HashSet, so later changes to the local sets do not
            // reach the component.
            return new Component<>(null, new HashSet<>(interfaces), new HashSet<>(hashSet), 0, 1, factory, new HashSet<>());
        }
        throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
    }

    public static Component<?> createForVersion(String libraryName, String version) {
        // A null name or version throws NullPointerException here, before any component is built.
        AutoValueLibraryVersion libVersion = new AutoValueLibraryVersion(libraryName, version);
        Set interfaceKeys = new HashSet();
        Set dependencies = new HashSet();
        Set events = new HashSet();
        interfaceKeys.add(Qualified.unqualified(LibraryVersion.class));
        // The fixed value is handed to a6.a_2 as the factory, and the dependency set stays empty,
        // so no Context is requested.
        a6.a_2 factory = new a6.a_2(libVersion);
        return new Component<Object>(null, new HashSet<>(interfaceKeys),
                new HashSet<>(dependencies), 0, 1, factory, events);
    }
}
