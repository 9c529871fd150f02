/*
 * L acts only when SDK_INT is below 28 and otherwise returns at once. Below 28 it obtains the
 * pre-handler through Thread's static getUncaughtExceptionPreHandler, looked up by reflection on
 * the first call and cached in _preHandler. If the lookup or the call yields no handler, the
 * exception is dropped.
 */
package p8;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

import o8.w;

// Forwards exceptions to the platform's uncaught exception pre-handler below API 28.
public final class b_2 extends y7.a_2 implements w {
    // Holds this until the reflective lookup ran, then the found method or null.
    private volatile Object _preHandler = this;

    public b_2() {
        super(w.a_2.l);
    }

    @Override
    public void L(y7.f_2 context, Throwable exception) throws IllegalAccessException, InvocationTargetException {
        int usePreHandler;
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 28) {
            usePreHandler = 1;
        } else {
            usePreHandler = 0;
        }
        if (usePreHandler != 0) {
            Thread.UncaughtExceptionHandler handler = null;
            Method method = null;
            if (this._preHandler != this) {
                Object obj = this._preHandler;
                if (obj instanceof Method) {
                    method = (Method) obj;
                }
            } else {
                try {
                    method = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", new Class[0]);
                    // A method that is not both public and static is rejected, because it is
                    // invoked with a null receiver and no arguments.
                    if (!Modifier.isPublic(method.getModifiers()) || !Modifier.isStatic(method.getModifiers())) {
                        method = null;
                    }
                } catch (Throwable unused) {
                    method = null;
                }
                // The result is cached even when it is null, so later calls skip reflection;
                // concurrent first calls may each run the lookup, and the last write wins.
                this._preHandler = method;
            }
            // Exceptions thrown by the getter arrive wrapped in InvocationTargetException and
            // propagate out of L, as do any thrown by uncaughtException.
            Object invoke = method != null ? method.invoke((Object) null, new Object[0]) : null;
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) invoke;
            }
            if (handler != null) {
                handler.uncaughtException(Thread.currentThread(), exception);
            }
        }
    }
}
