/*
 * Builds the OkHttpClient in two stages: it picks a base client by pinning mode, then adds
 * interceptors on a builder derived from it. Only SOFT mode assembles a new pinned client; HARD
 * and NONE reuse the clients PinningConfig holds.
 */
package app.network

import android.content.Context
import app.labels.UserAgentInterceptor
import app.security.DataDomeProvider
import net.pinning.PinningConfig
import net.pinning.PinningTrustManager
import net.pinning.TrustedPins
import http.Interceptor
import okhttp3.OkHttpClient
import pl.ixdavia.android.lokalnie.core.api.data.sslpinning.PinningMode
import provider.Provider

class HttpClientFactory : Provider<OkHttpClient> {

    companion object {
        @JvmStatic
        fun createClient(
            userAgentInterceptor: UserAgentInterceptor,
            pinningConfig: PinningConfig,
            loggingInterceptor: Interceptor,
            dataDomeProvider: DataDomeProvider,
            context: Context,
        ): OkHttpClient {
            val theClient = when (pinningConfig.settings.mode) {
                PinningMode.SOFT -> {
                    // Keeps pinnedClient's settings but swaps in an SSL socket factory and trust
                    // manager built from a PinningTrustManager over the configured trust manager
                    // and TrustedPins.pins.
                    PinningTrustManager(pinningConfig.trustManager.value, TrustedPins.pins).let {

                        pinningConfig.pinnedClient.value.newBuilder()
                            .sslSocketFactory(PinningConfig.sslSocketFactory(it), it)
                            .build()
                    }
                }

                PinningMode.HARD -> pinningConfig.pinnedClient.value

                PinningMode.NONE -> pinningConfig.unpinnedClient.value
            }

            // Application interceptors run in the order added, and the logging network interceptor
            // sees requests after them; the extra interceptor is added only when getInterceptor
            // returns one.
            return theClient
                .newBuilder()
                .addInterceptor(userAgentInterceptor)
                .addInterceptor(DefaultHeadersInterceptor())
                .apply { dataDomeProvider.getInterceptor()?.let { addInterceptor(it) } }
                .addNetworkInterceptor(loggingInterceptor)
                .build()
        }
    }
}
