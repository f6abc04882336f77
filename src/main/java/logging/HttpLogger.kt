package logging

/**
 * Not in the first commit: written from app/tracker/LoggingInstaller, its one caller. The ktor client's logger,
 * writing each line to the app's log (the argument is the caller's log level; it logs at debug whatever it is).
 */
class HttpLogger(private val level: Int) : io.ktor.client.plugins.logging.Logger {
    override fun log(message: String) = Logger.log(message)
}
