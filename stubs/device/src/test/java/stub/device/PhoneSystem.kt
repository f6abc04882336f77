// Device stand-in: the phone's parts that reach the app from outside its screens (DeviceRun's `push`, `update` and a `tap`
// on a notification). Firebase Cloud Messaging hands a message's data to the manifest's MESSAGING_EVENT service, which
// the platform creates (so the app's component injects it) and which gets onMessageReceived; the notification shade
// shows what the app posts to the NotificationManager and, tapped, sends a notification's content intent; the package
// manager tells the app's manifest receivers that its package was replaced after an update.
package stub.device

import android.app.Notification
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.webkit.CookieManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows
import pl.ixdavia.android.lokalnie.core.api.data.ApiEnvironment
import java.util.UUID

object PhoneSystem {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = app.getSystemService(NotificationManager::class.java)!!

    /**
     * A push: `push key=value key=value ...` (a value runs to the next ` key=`), the message's data as the app's server
     * sends it (the app reads source, url, title, body, userId, traceId). A url given as a path (`/oferta/...`) is on
     * the backend stand-in's site (the run's lokalnie.api.url setting), as the real server sends its site's address.
     */
    fun push(arg: String) {
        val keys = Regex("""(?:^|\s)(\w+)=""").findAll(arg).toList()
        val data = keys.mapIndexed { i, key ->
            key.groupValues[1] to arg.substring(key.range.last + 1, keys.getOrNull(i + 1)?.range?.first ?: arg.length).trim()
        }.toMap().mapValues { (key, value) -> if (key == "url" && value.startsWith("/")) ApiEnvironment.fromSettings().webUrl.trimEnd('/') + value else value }
        // The message as FCM's receiver makes it from the delivered intent's extras (data keys, the message's id).
        val message = RemoteMessage(Bundle().apply { data.forEach { (k, v) -> putString(k, v) }; putString("google.message_id", UUID.randomUUID().toString()) })
        val info = app.packageManager.queryIntentServices(Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName), 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val controller = Robolectric.buildService(Class.forName(info.name) as Class<out Service>).create()
        println("[device] (FCM delivers $data to ${info.name.substringAfterLast('.')})")
        val before = shown().map { it.id }.toSet()
        (controller.get() as FirebaseMessagingService).onMessageReceived(message)
        // The message handled, the service stops, as FCM's service stops itself.
        controller.destroy()
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        val posted = shown().filter { it.id !in before }
        if (posted.isEmpty()) println("[device] (no notification posted)")
        // The shade shows them while the app's notifications are on (the phone's setting, which the app checks at start).
        val shownInShade = notifications.areNotificationsEnabled()
        for (n in posted) println("[device] (notification posted${if (shownInShade) "" else ", not shown: the app's notifications are off"}: ${texts(n.notification).joinToString(" | ")})")
    }

    private fun shown() = notifications.activeNotifications.toList()

    private fun texts(notification: Notification) =
        listOfNotNull(notification.extras.getCharSequence(Notification.EXTRA_TITLE), notification.extras.getCharSequence(Notification.EXTRA_TEXT)).map { it.toString() }

    /**
     * A tap in the notification shade on the shown notification whose title or text reads [target]: its content intent
     * is sent (an auto-cancel one leaves the shade), as the phone's shade does. False when none reads it.
     */
    fun tapNotification(target: String): Boolean {
        if (!notifications.areNotificationsEnabled()) return false
        val all = shown().filter { it.notification.contentIntent != null }
        val tapped = all.firstOrNull { n -> texts(n.notification).any { it.equals(target, true) } }
            ?: all.firstOrNull { n -> texts(n.notification).any { it.contains(target, true) } }
            ?: return false
        println("[device] (the notification shade: '${texts(tapped.notification).first()}' tapped, its content intent sent)")
        if (tapped.notification.flags and Notification.FLAG_AUTO_CANCEL != 0) notifications.cancel(tapped.tag, tapped.id)
        tapped.notification.contentIntent.send()
        return true
    }

    /**
     * The app updated: the package manager sends MY_PACKAGE_REPLACED to the app's manifest receivers, as the phone does
     * after an update; the web views' cookies for the backend stand-in's site are printed before and after.
     */
    fun update() {
        val site = ApiEnvironment.fromSettings().webUrl
        val intent = Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.packageName)
        val receivers = app.packageManager.queryBroadcastReceivers(intent, 0).map { it.activityInfo.name.substringAfterLast('.') }
        println("[device] (cookies for $site before the update: ${CookieManager.getInstance().getCookie(site) ?: "none"})")
        println("[device] (the app is updated: MY_PACKAGE_REPLACED to $receivers)")
        app.sendBroadcast(intent)
        Shadows.shadowOf(Looper.getMainLooper()).idle()
        println("[device] (cookies for $site after the update: ${CookieManager.getInstance().getCookie(site) ?: "none"})")
    }
}
