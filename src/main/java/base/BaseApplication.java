package base;

import android.app.Application;

import kotlin.Unit;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;

/**
 * Starts Koin with this application as its Android context. Subclasses add their modules after
 * super.onCreate().
 */
public class BaseApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs one Application per process, but in one JVM a new Application (each
        // Robolectric test makes one) would find the Koin of the last one, holding its context.
        GlobalContext.INSTANCE.stopKoin();
        GlobalContext.INSTANCE.startKoin(koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            return Unit.INSTANCE;
        });
    }
}
