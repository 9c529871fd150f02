package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits one second, then runs onDelayEnd; cancelling first skips it.
 */
suspend fun delayStart(onDelayEnd: () -> Unit){
    delay(1000L)
    onDelayEnd()
}

/**
 * delayStart as a coroutine block that Java can build: new DelayStartCoroutine(onDelayEnd, null).
 * The last argument is not used.
 */
class DelayStartCoroutine(private val onDelayEnd: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = delayStart(onDelayEnd)
}
