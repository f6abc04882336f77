package app.remoteconfig

import kotlin.reflect.KClass

/**
 * The app's remote config: fetched values over the defaults set by RemoteConfigProvider.
 */
interface RemoteConfigService {
    fun fetchConfig()

    fun getBoolean(key: String): Boolean

    fun getString(key: String): String

    fun getLong(key: String): Long

    /**
     * The key's JSON array read as a list of itemClass; defaultValue when blank or unparseable.
     */
    fun <T : Any> getList(key: String, itemClass: KClass<T>, defaultValue: List<T>): List<T>

    /**
     * The same as getList, under the name some callers use.
     */
    fun <T : Any> get(key: String, itemClass: KClass<T>, defaultValue: List<T>): List<T> =
        getList(key, itemClass, defaultValue)

    /**
     * The backend environment: remote config does not override it, so it is the one set in the
     * ApiEnvironment settings.
     */
    fun getEnvironment(): pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironmentProvider.EnvironmentType =
        pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment.fromSettings()
}
