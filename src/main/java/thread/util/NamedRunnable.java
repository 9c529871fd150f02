package thread.util;

public abstract class NamedRunnable implements Runnable {
    public final String threadName;



    public NamedRunnable(String format, Object... args) {

        // The name is formatted once, at construction, not on each run.
        threadName = StringUtil.format( format, args);
    }



    // Runs execute() under this runnable's thread name, then restores the previous name
    @Override
    public final void run() {
        String oldName = Thread.currentThread().getName();
        Thread.currentThread().setName(threadName);
        // Because of the finally block, the old name returns even when execute() throws.
        try {
            execute();
        } finally {
            Thread.currentThread().setName(oldName);
        }
    }



    public abstract void execute();
}
