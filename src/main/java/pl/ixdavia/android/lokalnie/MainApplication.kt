/*
 * Application class that supplies WorkManager with a configuration built on the Hilt worker
 * factory. In onCreate it runs each injected AppInitializer against this application.
 */
package pl.ixdavia.android.lokalnie

import android.util.Log
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import app.di.DiApplication
import app.startup.AppInitializer
import javax.inject.Inject

class MainApplication : DiApplication(), Configuration.Provider {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    @Inject
    lateinit var features: Set<@JvmSuppressWildcards AppInitializer>

    /**
     * Builds a new Configuration on each read; workerFactory must be injected before WorkManager
     * asks for it.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .setMinimumLoggingLevel(Log.DEBUG)
            .build()

    override fun onCreate() {
        super.onCreate()
        // Runs after super.onCreate, in the set's iteration order.
        features.forEach { it.initialize(this) }
    }
}
