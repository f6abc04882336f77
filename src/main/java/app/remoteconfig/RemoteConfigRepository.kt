/*
 * Wraps Firebase Remote Config behind RemoteConfigService. The client instance is obtained on
 * first use. fetchConfig requests fresh values, using a cache duration that is itself read from
 * the config. The getters read whatever values are current, and getList decodes a JSON array
 * string with Moshi, falling back to a default list. setDefaults turns any map into string
 * defaults before passing them to Firebase.
 */
package app.remoteconfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import timber.log.Timber

class RemoteConfigRepository(private val moshi: Moshi) : RemoteConfigService {

    /**
     * Resolved lazily, so constructing the repository does not touch Firebase until a method first
     * reads remoteConfig.
     */
    private val remoteConfig: FirebaseRemoteConfig by lazy(FirebaseRemoteConfigProvider)

    override fun fetchConfig() {
        // The cache duration comes from the config itself, so a fetch uses whatever default or
        // already activated value is present at that moment.
        val fetchCacheInS: Long = remoteConfig.getLong("cache_duration_seconds")
        // Used only for the log line; for example, a last fetch 90000 ms ago gives 90 s.
        val secondsElapsedSinceFetchInS: Long = TimeUnit.MILLISECONDS.toSeconds(
            System.currentTimeMillis() - remoteConfig.info.fetchTimeMillis,
        )
        Timber.d("Firebase remote config fetch cache: ${fetchCacheInS}s, last fetch ${secondsElapsedSinceFetchInS}s ago")
        // Completion is handled by RemoteConfigFetchListener, which receives this same instance.
        remoteConfig.fetch(fetchCacheInS)
            .addOnCompleteListener(RemoteConfigFetchListener(remoteConfig))
    }

    override fun getBoolean(key: String): Boolean {
        // Activated values are checked first, then the defaults; a key found nowhere is false.
        return remoteConfig.getBoolean(key)
    }

    override fun getString(key: String): String {
        return remoteConfig.getString(key)
    }

    override fun getLong(key: String): Long {
        return remoteConfig.getLong(key)
    }

    override fun <T : Any> getList(key: String, itemClass: KClass<T>, defaultValue: List<T>): List<T> {
        val listType = Types.newParameterizedType(
            List::class.java,
            itemClass.java
        )
        // A blank string yields defaultValue. A JSON literal null also yields defaultValue,
        // through the elvis.
        val string = getString(key)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(listType)
        return try {
            if (!string.isBlank()) adapter.fromJson(string) ?: defaultValue
            else defaultValue
        } catch (e: JsonDataException) {
            Timber.e(e, "Unable to parse $string")
            defaultValue
        }
    }

    fun setDefaults(defaults: Map<*, *>) {
        val defaultsCached = HashMap<String, String>()
        for ((key, value) in defaults) {
            // Byte arrays are decoded with the platform default charset. Every other value goes
            // through toString, so a null value becomes the text "null". A non-String key fails
            // the cast with ClassCastException.
            if (value is ByteArray) {
                defaultsCached[key as String] = String(value)
            } else {
                defaultsCached[key as String] = value.toString()
            }
        }

        // setDefaultsAsync applies the defaults asynchronously, so reads made right after this
        // call may not see them yet.
        remoteConfig.setDefaultsAsync(defaultsCached as Map<String, Any>)
    }

    private object FirebaseRemoteConfigProvider : () -> FirebaseRemoteConfig {
        override fun invoke(): FirebaseRemoteConfig {
            return FirebaseRemoteConfig.getInstance()
        }
    }
}
