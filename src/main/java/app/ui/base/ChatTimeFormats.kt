/*
 * Shared chat time patterns and the three label kinds for a message date.
 */
package app.ui.base

import java.time.format.DateTimeFormatter

object ChatTimeFormats {
    /**
     * "H" does not pad single-digit hours, so 9:05 stays one digit while 14:30 has two.
     */
    val hoursMinutesFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("H:mm")
    val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /**
     * Today and Yesterday hold a time string, and MoreThanTwoDays holds a full date string.
     */
    sealed class DateLabel {
        data class Today(val formattedHoursAndMinutes: String) : DateLabel()
        data class Yesterday(val formattedHoursAndMinutes: String) : DateLabel()
        data class MoreThanTwoDays(val formattedDate: String) : DateLabel()
    }
}
