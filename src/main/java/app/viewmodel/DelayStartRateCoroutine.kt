package app.viewmodel

import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then runs onDelayEnd; cancelling first skips it.
 */
suspend fun delayStartRate(onDelayEnd: () -> Unit){
    delay(500L)
    onDelayEnd()
}
