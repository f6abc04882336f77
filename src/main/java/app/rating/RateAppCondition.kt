/*
 * Returns true once 30 days have passed since the stored last-shown time; with no stored time, the
 * default 0 makes it true.
 */
package app.rating

import app.core.flow.AbstractSerialCodec
import java.util.concurrent.TimeUnit

class RateAppCondition(val preferences: RatePreferences): AbstractSerialCodec<Unit, Boolean>() {
    override suspend fun execute(input: Unit): Boolean =
        System.currentTimeMillis() - preferences.preferences.getLong("lokalnie_last_shown_time_in_millis", 0) >= REPEAT_INTERVAL_MILLIS

    companion object {
        val REPEAT_INTERVAL_MILLIS = TimeUnit.DAYS.toMillis(30)
    }
}
