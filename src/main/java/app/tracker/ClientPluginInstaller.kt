/*
 * HttpClient config block that installs the Logging plugin, set up by LoggingInstaller, only when
 * enabled is true.
 */
package app.tracker

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.logging.Logging

internal class ClientPluginInstaller(private val enabled: Boolean) : (HttpClientConfig<*>) -> Unit {
    override fun invoke(config: HttpClientConfig<*>) {
        if (enabled) config.install(Logging, LoggingInstaller)
    }
}
