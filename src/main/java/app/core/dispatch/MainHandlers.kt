/*
 * Creates an asynchronous Handler for a Looper: createAsync from API 28, otherwise a reflective
 * constructor with async true, or a plain Handler if that constructor is absent.
 */
package app.core.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

internal object MainHandlers {
    init {
        // Failures here are swallowed so object initialization never throws.
        runCatching { LooperContext(createHandler(Looper.getMainLooper())) }
    }

    fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= 28) {
        Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
        try {
            Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
