package app.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.remoteconfig.RemoteConfigService
import app.startup.AppInitializer

/**
 * Hooks into the application so the remote config is fetched on every activity resume (the fetch keeps
 * its cache for cache_duration_seconds). No other lifecycle event is forwarded.
 */
class ActivityLifecycleInitializer(private val tracker: RemoteConfigService) : AppInitializer {

    override fun initialize(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            // This runs on each resume of any activity, so returning from background and switching
            // screens both fetch.
            override fun onActivityResumed(activity: Activity) {
                tracker.fetchConfig()
            }
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
