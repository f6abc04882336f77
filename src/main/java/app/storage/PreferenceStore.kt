package app.storage

import android.app.NotificationManager
import app.notification.NotificationBuilder
import app.push.PushTrackerHolder
import app.push.TraceIdsStore

/**
 * What PushMessagingService needs to show a push: the shown trace ids, the notification builder,
 * the system notification manager and the push tracker.
 */
class PreferenceStore(
    val traceIdStore: TraceIdsStore,
    val notificationFactory: NotificationBuilder,
    val notificationManager: NotificationManager,
    val pushTracker: PushTrackerHolder
)
