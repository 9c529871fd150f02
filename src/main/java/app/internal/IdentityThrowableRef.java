/*
 * A weak reference to a throwable that compares by the throwable's identity, so it can key a map
 * without keeping the throwable alive. The identity hash is captured at construction and stays
 * fixed after the referent is collected.
 */
package app.internal;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class IdentityThrowableRef extends WeakReference<Throwable> {
    public final int identityHash;

    public IdentityThrowableRef(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        identityHash = System.identityHashCode(throwable);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null || obj.getClass() != IdentityThrowableRef.class) {
            return false;
        }
        // The self check lets a cleared key, whose get() is null, still match itself when it is
        // removed from a map.
        if (this == obj) {
            return true;
        }
        IdentityThrowableRef ref = (IdentityThrowableRef) obj;
        return identityHash == ref.identityHash && get() == ref.get();
    }

    @Override
    public int hashCode() {
        return identityHash;
    }
}
