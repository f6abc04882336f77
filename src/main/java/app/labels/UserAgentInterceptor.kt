/*
 * Sets the User-Agent header on each request through this interceptor, replacing any value already
 * there. The value comes from the store's preferences when the custom flag is set, and otherwise
 * from the builder.
 */
package app.labels

import okhttp3.Interceptor
import okhttp3.Response
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import java.io.IOException

class UserAgentInterceptor(
    private val store: UserAgentStore,
    private val environment: ApiEnvironment,
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val userAgent = if (store.customAgentEnabled) {
            // The built agent is the default when the key is missing, and the elvis covers a
            // stored null.
            store.preferences.getString("lokalnie_user_agent", store.repository.buildUserAgent())
                ?: store.repository.buildUserAgent()
        } else {
            store.repository.buildUserAgent()
        }.let {
            // Requests to "edge" hosts of this environment get the " DEBUG" marker
            if (environment is ApiEnvironment.DevEnvironment && chain.request().url.host.contains("edge")) {
                // For example, "1.0-debug" becomes "1.0 DEBUG".
                it.replace("-debug", " DEBUG")
            } else {
                it
            }
        }
        val request = chain.request()
            .newBuilder()
            .header(
                "User-Agent",
                userAgent,
            )
            .build()
        return chain.proceed(request)
    }
}
