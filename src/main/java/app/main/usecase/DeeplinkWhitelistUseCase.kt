/*
 * Decides whether a deeplink URL may be opened by comparing its host with hosts read from remote
 * config. The built-in list is the fallback value. The input must parse as an http or https URL,
 * or the answer is false.
 */
package app.main.usecase

import app.core.flow.AbstractSerialCodec
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import app.remoteconfig.RemoteConfigService

/**
 * A deeplink URL is whitelisted IIF its domain is on a certain list.
 */
class DeeplinkWhitelistUseCase(
    private val remoteConfigService: RemoteConfigService,
) : AbstractSerialCodec<String, Boolean>() {

    override suspend fun execute(url: String): Boolean {
        val parsedUrl = url.toHttpUrlOrNull()
        // Unparseable URLs are rejected before remote config is read.
        val host = parsedUrl?.host ?: return false

        val jsonWhitelistedHosts = remoteConfigService.getValue(
            key = REMOTE_CONFIG_ALLOWED_HOSTS,
            type = String::class,
            resValue = whitelistedHosts,
        )

        // Each entry is parsed as a full URL and reduced to its host, so entries without a scheme
        // are dropped.
        val remoteWhitelistedHosts = jsonWhitelistedHosts.mapNotNull { host ->
            val parsedHost = host.toHttpUrlOrNull()
            parsedHost?.host
        }

        // Only exact host matches pass, so subdomains are not accepted.
        return remoteWhitelistedHosts.contains(host)
    }

    companion object {
        private const val REMOTE_CONFIG_ALLOWED_HOSTS = "deeplink_whitelisted_hosts"
        @Deprecated("Fallback whitelist")
        private val whitelistedHosts = listOf(
            "https://marketplace.example",
            "https://classifieds.example"
        )
    }
}
