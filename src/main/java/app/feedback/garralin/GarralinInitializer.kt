/*
 * Sets up the Garralin library when the application starts: it passes the application and an API
 * key, turns debug mode off, then calls init.
 */
package app.feedback.garralin

import android.app.Application
import app.startup.AppInitializer
import com.garralin.Garralin

class GarralinInitializer : AppInitializer {

    override fun initialize(application: Application) {
        Garralin.initializeWith(application)
            .setApiKey("YOUR_GARRALIN_API_KEY")
            .setDebugMode(false)
            .init()
    }
}
