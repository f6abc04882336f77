/*
 * Waits the given milliseconds in the calling coroutine, then calls dispatchNow.
 */
package app.analytics.device

import kotlinx.coroutines.delay

internal suspend fun RequestDispatcher.flushDelay(delayMillis: Long) {
    delay(delayMillis)
    dispatchNow()
}
