package app.remoteconfig

import C.d0_2
import P8.l_2
import P8.t_2
import R8.b_2
import Z7.g_2
import Z7.h_2
import Z7.n_2
import app.expression.i_2
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import config.RemoteConfig
import i6.m_2
import java.util.HashMap
import java.util.concurrent.TimeUnit
import listener.RemoteConfigFetchListener
import org.json.JSONException
import org.json.JSONObject
import wa.d_2

class RemoteConfigRepository(private val moshi: Moshi) : RemoteConfig {

    /**
     * This instance is resolved lazily, on first use, through the provider below.
     */
    private val remoteConfig: h_2 by lazy(FirebaseRemoteConfigProvider)

    override fun fetchConfig() {
        val fetchCacheInS: Long = remoteConfig.c("cache_duration_seconds")
        val secondsElapsedSinceFetchInS: Long = TimeUnit.MILLISECONDS.toSeconds(
            System.currentTimeMillis() - remoteConfig.b().a,
        )
        // The elapsed time is computed only for this log line. fetchConfig passes only the cache
        // duration, itself read from remote config, to the fetch.
        up.a_2.a.a("Firebase remote config fetch cache: ${fetchCacheInS}s, last fetch ${secondsElapsedSinceFetchInS}s ago")
        remoteConfig.f.a(fetchCacheInS)
            .r(g7.q_2.INSTANCE, K4.b_2())
            .b(RemoteConfigFetchListener(this))
    }

    override fun getBoolean(key: String): Boolean {
        // Activated values are checked first, then the defaults.
        with(remoteConfig.g) {
            // A value matching neither pattern is not taken as false. It falls through to the next
            // source, and if no source matches, the result is false.
            i_2.d(c, key)?.let {
                when {
                    i_2.e.matcher(it).matches() -> {
                        a(key, i_2.b(c))
                        return true
                    }
                    i_2.f.matcher(it).matches() -> {
                        a(key, i_2.b(c))
                        return false
                    }
                }
            }
            i_2.d(d, key)?.let {
                when {
                    i_2.e.matcher(it).matches() -> return true
                    i_2.f.matcher(it).matches() -> return false
                }
            }
        }
        return false
    }

    override fun getString(key: String): String {
        with(remoteConfig.g) {
            // The first source that has the key wins, even when its value is empty. A key found
            // nowhere yields an empty string.
            i_2.d(c, key)?.let {
                a(key, i_2.b(c))
                return it
            }
            i_2.d(d, key)?.let { return it }
        }
        return ""
    }

    override fun getLong(key: String): Long {
        return remoteConfig.c(key)
    }

    override fun <T> getList(key: String, itemClass: d_2<T>, defaultValue: List<T>): List<T> {
        val listType = t_2.d(
            List::class.java,
            d0_2.q(itemClass)
        )
        val string = getString(key)
        val adapter: JsonAdapter<List<T>> = moshi.adapter(listType, b_2.a, null)
        // A blank value or a null parse result returns defaultValue. A parse error of the caught
        // type is logged with the raw string, and then defaultValue is returned.
        return try {
            if (!string.isBlank()) adapter.fromJson(string) ?: defaultValue
            else defaultValue
        } catch (e: l_2) {
            up.a_2.a.b(e, "Unable to parse $string")
            defaultValue
        }
    }

    fun setDefaults(defaults: Map<*, *>) {
        val defaultsCached = HashMap<String, String>()
        // Every key must be a String, or the cast throws. A ByteArray value is decoded as UTF-8.
        // Any other value goes through toString, so a null value becomes the text "null".
        for ((key, value) in defaults) {
            if (value is ByteArray) {
                defaultsCached[key as String] = String(value)
            } else {
                defaultsCached[key as String] = value.toString()
            }
        }

        val config = try {
            val builder = ConfigContainer.b()
            builder.a = JSONObject(defaultsCached as Map<*, *>)
            ConfigContainer(builder.a, builder.b, builder.c, builder.d, builder.e)
        } catch (e: JSONException) {
            m_2.e(null)
            return
        }

        remoteConfig.e.c(config).r(g7.q_2.INSTANCE, g_2())
    }

    private object FirebaseRemoteConfigProvider : () -> h_2 {
        override fun invoke(): h_2 {
            val default = Y6.e_2.c()
            val firebaseApp = default.b(n_2::class.java).b("firebase")
            return firebaseApp
        }
    }
}
