/*
 * On application start, asks the injected TokenRefreshScheduler to schedule a refresh, passing
 * null as its only argument.
 */
package app.startup2

import android.app.Application
import app.push.TokenRefreshScheduler
import app.startup.AppInitializer

public class TokenRefreshInitializer(private val initializer: TokenRefreshScheduler) : AppInitializer {
    override fun initialize(application: Application) {
        initializer.scheduleRefresh(null)
    }
}
