/*
 * Runs periodically on the IO dispatcher with the account state's period and stores the returned
 * job; each run marks the account state for update and then dispatches.
 */
package app.analytics.device

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun RequestDispatcher.startPeriodicDispatch() {
    val period = accountState.periodMillis
    withContext(Dispatchers.IO) {
        periodicDispatchJob = periodically(period = period) {
            accountState = accountState.copy(update = true)
            dispatch()
        }
    }
}
