package app.viewmodel

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then runs onDelayEnd; cancelling first skips it.
 */
suspend fun delayStartRate(onDelayEnd: () -> Unit){
    delay(500L)
    onDelayEnd()
}

/**
 * delayStartRate as a coroutine block that Java can build: new DelayStartRateCoroutine(onDelayEnd,
 * null). The last argument is not used.
 */
class DelayStartRateCoroutine(private val onDelayEnd: () -> Unit, @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = delayStartRate(onDelayEnd)
}
