package logs

import logging.Logger

/** Not in the first commit: written from app/tracker/EventSender, its one caller. Logs to the app's log. */
internal fun debugLog(message: String) = Logger.log(message)
