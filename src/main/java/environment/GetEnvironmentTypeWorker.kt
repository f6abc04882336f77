/*
 * Resolves the API environment type on the IO dispatcher. It uses a remote config service when one
 * was passed to the secondary constructor, and otherwise reads the injected environment
 * preferences. Without a remote config service, the preferences must be set first, either directly
 * or through apiEndpoints, or the lateinit field throws. getBaseUrl runs the same lookup and
 * returns that environment's base URL.
 */
package environment

import app.core.coroutines.DispatcherProvider
import app.core.flow.AbstractSerialCodec
import app.remoteconfig.RemoteConfigService
import kotlinx.coroutines.withContext
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironmentProvider

class GetEnvironmentTypeWorker(private val configSource: DispatcherProvider) :
    AbstractSerialCodec<Unit, ApiEnvironmentProvider.EnvironmentType>() {

    lateinit var environmentPreferences: ApiEnvironmentProvider

    private var remoteConfigService: RemoteConfigService? = null

    /**
     * FeatureComponent hands the preferences in under this name.
     */
    var apiEndpoints: ApiEnvironmentProvider
        get() = environmentPreferences
        set(value) {
            environmentPreferences = value
        }

    constructor(configSource: DispatcherProvider, remoteConfigService: RemoteConfigService) : this(configSource){
        this.remoteConfigService = remoteConfigService
    }

    override suspend fun doWork(params: Unit): ApiEnvironmentProvider.EnvironmentType {
        // Copied to a local so the null check and the call inside the IO block use the same value.
        val remoteConfig = remoteConfigService
        return withContext(configSource.io) {
            // Built without a remote config service, the injected preferences supply the environment
            if (remoteConfig == null) environmentPreferences.getEnvironmentType() else remoteConfig.getEnvironment()
        }
    }

    /**
     * The base URL of the environment (SessionAwareWebViewFragment).
     */
    suspend fun getBaseUrl(): String = doWork(Unit).baseUrl
}
