/*
 * Registers a notification channel with default importance when the application starts, through
 * the AppInitializer hook. Its id is a fixed constant and its visible name comes from a string
 * resource.
 */
package app.startup2

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import app.startup.AppInitializer

public class NotificationChannelInitializer : AppInitializer {
    override fun initialize(application: Application) {
        val channel =
            NotificationChannel(
                CHANNEL_ID,
                application.getString(2131952300),
                NotificationManager.IMPORTANCE_DEFAULT
            )
        val manager = application.getSystemService(NotificationManager::class.java)
        // The platform accepts repeated creation with the same id, so this can run on every
        // launch.
        manager!!.createNotificationChannel(channel)
    }

    private companion object {
        const val CHANNEL_ID = "lokalnieNotificationChannelId"
    }
}
