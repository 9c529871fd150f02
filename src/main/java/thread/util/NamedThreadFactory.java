/*
 * Creates threads that all carry the same configured name and daemon flag, for use as an
 * executor's ThreadFactory; no counter tells threads apart.
 */
package thread.util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;



    public NamedThreadFactory(String name, boolean daemon) {
        this.threadName = name;
        this.daemon = daemon;
    }



    @Override
    public final Thread newThread(Runnable r) {
        Thread result = new Thread(r, threadName);
        result.setDaemon(daemon);
        return result;
    }
}
