package logs

import logging.Logger

/** Logs to the app's log (for app/tracker/EventSender). */
internal fun debugLog(message: String) = Logger.log(message)
