/*
 * Logging plugin setup: routes output to an HttpLogger and logs at LogLevel.ALL, which includes
 * headers and bodies.
 */
package app.tracker

import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logging
import logging.HttpLogger

internal object LoggingInstaller : (Logging.Config) -> Unit {
    override fun invoke(config: Logging.Config) {
        config.logger = HttpLogger(1)
        config.level = LogLevel.ALL
    }
}
