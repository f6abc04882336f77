package pl.ixdavia.android.lokalnie.core.api.data

/**
 * The addresses the app talks to. They come from a setting, never from the code: the system property
 * `lokalnie.api.url` (or the environment variable `LOKALNIE_API_URL`) gives the base URL of the backend
 * (GraphQL at `<base>/graphql`, REST and web pages under the same root), and `lokalnie.api.wsUrl`
 * (`LOKALNIE_API_WS_URL`) the websocket of the subscriptions. The tests and the device stand-in point
 * them at the backend stand-in.
 */
sealed class ApiEnvironment(
    val baseUrl: String,
    val subscriptionsUrl: String,
) {
    /** The web pages the web views open live under the same root. */
    val webUrl: String get() = baseUrl

    val allegroUrl: String get() = baseUrl

    val edgeUrl: String get() = baseUrl

    /** The messaging pages. */
    val serviceUrl: String get() = baseUrl

    /** The cookie that carries the session of the web pages. */
    val sessionCookieName: String get() = "lokalnie_at"

    fun getMobileApiUrl(): String = baseUrl

    /** The environment named by the settings. */
    class DevEnvironment(baseUrl: String, subscriptionsUrl: String) : ApiEnvironment(baseUrl, subscriptionsUrl)

    companion object {
        const val URL_PROPERTY = "lokalnie.api.url"
        const val WS_URL_PROPERTY = "lokalnie.api.wsUrl"

        @JvmStatic
        fun fromSettings(): ApiEnvironment {
            val baseUrl = setting(URL_PROPERTY, "LOKALNIE_API_URL")
                ?: throw IllegalStateException("No backend address: set -D$URL_PROPERTY=<base URL> (or LOKALNIE_API_URL)")
            val subscriptionsUrl = setting(WS_URL_PROPERTY, "LOKALNIE_API_WS_URL")
                ?: throw IllegalStateException("No subscriptions address: set -D$WS_URL_PROPERTY=<ws URL> (or LOKALNIE_API_WS_URL)")
            return DevEnvironment(baseUrl.trimEnd('/'), subscriptionsUrl)
        }

        private fun setting(property: String, variable: String): String? =
            System.getProperty(property)?.takeIf { it.isNotBlank() }
                ?: System.getenv(variable)?.takeIf { it.isNotBlank() }
    }
}
