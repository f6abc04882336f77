package app.analytics.user

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * The event logger: Firebase Analytics behind the app's two tracker interfaces. Events come from
 * AnalyticsTrackerAdapter (name = category, parameters as given); the user id follows the session.
 */
class FirebaseEventLogger(
    private val firebaseAnalytics: FirebaseAnalytics,
) : AnalyticsEventTracker, AnalyticsUserTracker {

    override fun track(event: String, params: LinkedHashMap<*, *>) {
        val bundle = Bundle()
        params.forEach { (key, value) ->
            when (value) {
                is Int -> bundle.putInt(key.toString(), value)
                is Long -> bundle.putLong(key.toString(), value)
                is Double -> bundle.putDouble(key.toString(), value)
                is Boolean -> bundle.putBoolean(key.toString(), value)
                else -> bundle.putString(key.toString(), value?.toString())
            }
        }
        firebaseAnalytics.logEvent(event, bundle)
    }

    override fun setUserId(userId: String?) {
        firebaseAnalytics.setUserId(userId)
    }
}
