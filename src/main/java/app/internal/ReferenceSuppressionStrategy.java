/*
 * Keeps suppressed throwables in a side table instead of on the throwable itself. Each call to f
 * files the second throwable in a list keyed by the identity of the first. The keys are weak, so
 * an entry can be dropped once its throwable is collected.
 */
package app.internal;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public final class ReferenceSuppressionStrategy extends androidx.fragment.app.y_2 {
    public final androidx.appcompat.widget.m_2 suppressedByThrowable = new androidx.appcompat.widget.m_2(11);

    @Override
    public void f(Throwable throwable, Throwable throwable2) {
        // Self-suppression is rejected up front, as Throwable.addSuppressed does.
        if (throwable2 == throwable) {
            throw new IllegalArgumentException("Self suppression is not allowed.", throwable2);
        }
        androidx.appcompat.widget.m_2 suppressedMap = this.suppressedByThrowable;
        ReferenceQueue queue;
        // Drop entries whose throwables have been collected.
        while (true) {
            queue = (ReferenceQueue) suppressedMap.m;
            // Queued references are the map's own keys, so remove finds each one even after its
            // referent is gone.
            Reference reference = queue.poll();
            if (reference == null) {
                break;
            }
            ((ConcurrentHashMap) suppressedMap.l).remove(reference);
        }
        // The lookup key has no queue, so only the key that is actually stored gets enqueued after
        // collection.
        IdentityThrowableRef identityThrowableRef = new IdentityThrowableRef(throwable, null);
        List list = (List) ((ConcurrentHashMap) suppressedMap.l).get(identityThrowableRef);
        if (list == null) {
            list = new Vector<>(2);
            IdentityThrowableRef identityThrowableRef2 = new IdentityThrowableRef(throwable, queue);
            // If another thread stored a list for the same throwable first, putIfAbsent returns
            // that list and it is used instead, so no addition is lost. Vector synchronizes the
            // later add.
            List putIfAbsent = (List) ((ConcurrentHashMap) suppressedMap.l).putIfAbsent(identityThrowableRef2, list);
            if (putIfAbsent != null) {
                list = putIfAbsent;
            }
        }
        list.add(throwable2);
    }
}
