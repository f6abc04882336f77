/*
 * Shows push notifications, but only for data messages whose source is "notifications-fire"; all
 * other messages are just logged. The payload becomes NotificationData and is checked against the
 * current session's login state and user id. Duplicates are skipped by trace id under a lock on
 * the injected preference store. The notification is then posted and tracked, and its trace id is
 * saved. New messaging tokens go to the session service for refresh.
 */
package pl.ixdavia.android.lokalnie.core.push.data

import androidx.core.os.bundleOf
import com.google.firebase.messaging.RemoteMessage
import java.util.UUID
import javax.inject.Inject
import logging.Logger
import app.notification.NotificationData
import app.notification.UserSessionDependencies
import pl.ixdavia.lokalnie.tracker.analytics.push.PushTracker
import push.PushMessagingServiceBase
import app.push.PushTrackerHolder

class PushMessagingService : PushMessagingServiceBase() {

    @Inject
    lateinit var notificationHandler: UserSessionDependencies

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The source comes from the data map. A missing or different source goes to the else
        // branch.
        if ("notifications-fire" == remoteMessage.data.getOrDefault("source", null)) {

            // If url, title or body is missing, requireNotNull throws IllegalArgumentException
            // before anything is logged or shown. traceId and userId may be absent.
            val notificationData = NotificationData(
                traceId = remoteMessage.data.getOrDefault("traceId", null),
                userId = remoteMessage.data.getOrDefault("userId", null),
                url = requireNotNull(remoteMessage.data.getOrDefault("url", null)),
                title = requireNotNull(remoteMessage.data.getOrDefault("title", null)),
                body = requireNotNull(remoteMessage.data.getOrDefault("body", null)),
                source = requireNotNull(remoteMessage.data.getOrDefault("source", null))
            )

            Logger.log("Notification: Trying to display $notificationData")

            // A push aimed at a specific user is dropped when nobody is logged in. A push with no
            // userId passes this check.
            if (!notificationHandler.userSessionRepository.isLoggedIn() && notificationData.userId != null) {
                Logger.log("Notification: Received push for not logged user ${notificationData.userId}")
                return
            }

            val currentId = notificationHandler.userSessionRepository.userId
            // When the session has a user id, the push user id must equal it exactly. A push
            // without a userId then counts as a mismatch and is dropped.
            if (currentId != null) {

                if (currentId != notificationData.userId) {
                    Logger.log("Notification: User id mismatch. Current id " + currentId + " Push id " + notificationData.userId)
                    return
                }
            }

            val traceId = notificationData.traceId
            val displayer = notificationHandler.preferenceStore
            // Holding the lock makes the duplicate check, the display and the trace recording one
            // step. Two deliveries of the same trace id in this process then produce a single
            // notification. Returning early inside releases the lock.
            synchronized(displayer) {
                // Skip pushes whose trace id has already been shown
                if (traceId != null && displayer.traceIdStore.traceIds.contains(traceId)) {
                    return
                }
                val notification = displayer.notificationFactory.buildNotification(
                    notificationData,
                    bundleOf(
                        "bundleData" to PushTrackerHolder.PushBundleData(
                            notificationData.source,
                            traceId,
                            notificationData.url
                        )
                    )
                )
                // A random id lets successive pushes stack instead of replacing one shared
                // notification.
                displayer.notificationManager.notify(UUID.randomUUID().hashCode(), notification)
                // Only pushes that were actually posted are tracked. Rejected and duplicate pushes
                // never reach here.
                displayer.pushTracker.pushTracker.trackFire(
                    PushTracker.PushTrackingData(notificationData.source, traceId, notificationData.url)
                )
                // Pushes without a trace id are never recorded, so they cannot be detected as
                // duplicates later.
                if (traceId != null) {
                    val traceIds = displayer.traceIdStore.traceIds
                    // For example, with 20 stored ids, adding a 21st makes the size 21, so the
                    // oldest is removed and 20 remain.
                    traceIds.addLast(traceId)
                    // Remember only the 20 most recent trace ids
                    if (traceIds.size > 20) {
                        traceIds.removeFirst()
                    }
                    // The whole list is saved as JSON. apply writes asynchronously, while the list
                    // in memory is already updated.
                    displayer.traceIdStore.preferences.edit()
                        .putString("lokalnie_key_trace_ids", displayer.traceIdStore.moshiAdapter.toJson(traceIds))
                        .apply()
                }
            }
        } else {
            Logger.log(
                "Message received from not supported source ${
                    remoteMessage.data.getOrDefault(
                        "source",
                        null
                    )
                }"
            )
        }
    }

    override fun onNewToken(token: String) {
        // Each new token is handed over for a scheduled refresh rather than sent here.
        notificationHandler.sessionService.scheduleRefresh(token)
    }
}
