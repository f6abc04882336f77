/*
 * Turns NotificationData into an Android notification with a themed colour, expandable big text
 * and auto-cancel, whose tap opens an Activity intent built by IntentNavigator from the data's url
 * with the caller's extras attached.
 */
package app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.ContextThemeWrapper
import androidx.core.app.NotificationCompat
import app.navigation.IntentNavigator
import com.google.android.material.color.MaterialColors
import java.util.UUID
import pl.ixdavia.android.lokalnie.R

class NotificationBuilder(
    private val context: Context,
    private val navigator: IntentNavigator
) {

    fun buildNotification(notificationData: NotificationData, extras: Bundle): Notification {
        // This string is handed to NotificationCompat.Builder as its channel id; keep it
        // unchanged unless that channel changes too.
        val notificationId = "lokalnieNotificationChannelId"

        val builder = NotificationCompat.Builder(context, notificationId).apply {
            // Wrapping the context in the app theme lets the colour attribute below resolve even
            // when the given context carries no such theme.
            val lokalnieContextStyle = ContextThemeWrapper(context, R.style.Theme_Lokalnie)
            setContentTitle(notificationData.title)
            setContentText(notificationData.body)
            setSmallIcon(R.drawable.ic_stat_notify)
            // Falls back to white if the theme does not define the attribute.
            setColor(MaterialColors.getColor(lokalnieContextStyle, R.attr.appNotificationIconColor, Color.WHITE))

            val autoCancel = true
            setAutoCancel(autoCancel)

            val bigTextStyleNotification = NotificationCompat.BigTextStyle()
                .setBigContentTitle(notificationData.title)
                .bigText(notificationData.body)
            setStyle(bigTextStyleNotification)

            // From Android 12 (API 31) a PendingIntent must state its mutability, so
            // FLAG_IMMUTABLE is added only on that branch.
            setContentIntent(
                navigator.createIntent(notificationData.url).putExtras(extras)
                    .let { resultIntent ->
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            PendingIntent.getActivity(
                                context,
                                UUID.randomUUID().hashCode(),
                                resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )
                        } else {
                            PendingIntent.getActivity(
                                context,
                                UUID.randomUUID().hashCode(),
                                resultIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT
                            )
                        }
                    }
            )
        }
        return builder.build()
    }
}
