/*
 * Holds two shared formatters, 24-hour time and day.month.year dates, each created on first use.
 */
package chat.conversation.messages

import java.text.SimpleDateFormat
import java.util.Locale

object DateFormats {
  val timeFormat by lazy { SimpleDateFormat("HH:mm", Locale.getDefault()) }
  val dateFormat by lazy { SimpleDateFormat("dd.MM.yyyy", Locale.getDefault()) }
}
