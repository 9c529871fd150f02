package app.viewmodel

import kotlinx.coroutines.delay

/**
 * Waits one second, then runs onDelayEnd; cancelling first skips it.
 */
suspend fun delayStart(onDelayEnd: () -> Unit){
    delay(1000L)
    onDelayEnd()
}
