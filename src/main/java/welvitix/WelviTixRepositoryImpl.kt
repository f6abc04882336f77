/*
 * Implements TimedAction over WelviTixPreferences, writing every change to both the preferences
 * file and its state flow so that getSchedule reflects the stored time.
 */
package welvitix

import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

import timing.TimedAction

import java.time.Instant

class WelviTixRepositoryImpl(
    private val welviTixPreferences: WelviTixPreferences,
) : TimedAction {

    /**
     * Reads the file directly, not the flow, and returns 0 when nothing is stored.
     */
    override fun getTimestamp() = welviTixPreferences.preferences.getLong(KEY_ACCEPTED_TIMESTAMP, 0L)

    override fun getSchedule() = welviTixPreferences.acceptedTimestamp.asStateFlow()

    override fun start() {
        // Clears every key in this preferences file, not only the timestamp, and then resets the
        // flow to 0.
        welviTixPreferences.preferences.edit().clear().apply()

        welviTixPreferences.acceptedTimestamp.update {
            0L
        }
    }

    override fun stop() {
        // The current epoch milliseconds go to the file first and then to the flow, so both hold
        // the same value.
        val timestamp = Instant.now().toEpochMilli()
        welviTixPreferences.preferences.edit()
            .putLong(KEY_ACCEPTED_TIMESTAMP, timestamp)
            .apply()

        welviTixPreferences.acceptedTimestamp.update {
            timestamp
        }
    }

    private companion object {
        const val KEY_ACCEPTED_TIMESTAMP = "key_content_restriction_accepted_timestamp"
    }
}
