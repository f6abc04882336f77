package logging

/**
 * Installed by app/tracker/LoggingInstaller. The ktor client's logger,
 * writing each line to the app's log (the argument is the caller's log level; it logs at debug whatever it is).
 */
class HttpLogger(private val level: Int) : io.ktor.client.plugins.logging.Logger {
    override fun log(message: String) = Logger.log(message)
}
