/*
 * Describes remaining time as Unknown, or as an Expiration that has ended or is counted in
 * minutes, in hours plus minutes, or in days.
 */
package app.listing.adapter

import java.time.LocalTime

sealed class TimeLeft {
    object Unknown : TimeLeft()

    sealed class Expiration : TimeLeft() {
        object Ended : Expiration()

        data class LessThanHour(
            val minutesLeft: Int,
        ) : Expiration()

        data class MoreThanHour(
            val hoursAndMinutesLeft: LocalTime,
        ) : Expiration()

        data class MoreThanDay(
            val daysLeft: Int,
        ) : Expiration()
    }
}
