/*
 * Keeps one static, settable ClientHooks reference named executor, shared process-wide.
 */
package thread.util;

import client.ClientHooks;

public abstract class ExecutorHolder {
    public static ClientHooks executor;
}
