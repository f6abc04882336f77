/*
 * Keeps a Custom Tabs service connection open while the given lifecycle is resumed. The
 * constructor registers the handler as an observer. On resume it looks up a package that supports
 * Custom Tabs and binds to it. When the service connects, the client is stored and warmed up. A
 * pause or a disconnect clears the client and the session, and only a pause unbinds and drops the
 * connection. session is only ever set to null in this class.
 */
package pl.ixdavia.android.lokalnie.core.webview.data.session

import android.app.Activity
import android.content.ComponentName
import android.os.RemoteException

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import customtabs.findCustomTabsSupportingPackage

import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession

internal class CustomTabsConnectionHandler(
    private val context: Activity,
    lifecycle: Lifecycle,
) : LifecycleObserver {

    var session: CustomTabsSession? = null

    var connection: CustomTabsServiceConnection? = null

    var client: CustomTabsClient? = null

    init {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun bindCustomTabsService() {
        // The bind is skipped when a client is already held or no installed package supports
        // Custom Tabs.
        if (client != null) return
        val packageName = findCustomTabsSupportingPackage(context) ?: return

        val connection = object : CustomTabsServiceConnection() {
            override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
                this@CustomTabsConnectionHandler.client = client
                try {
                    // A warmup failure is ignored, and the client stays stored.
                    client.warmup(0L)
                } catch (ignored: RemoteException) {
                    // Warm-up is best effort only.
                }
            }

            // The connection field is kept here, so a later pause still unbinds it.
            override fun onServiceDisconnected(name: ComponentName) {
                client = null
                session = null
            }
        }

        this.connection = connection
        CustomTabsClient.bindCustomTabsService(context, packageName, connection)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun unbindCustomTabsService() {
        // If nothing was bound there is nothing to release, and clearing all three fields lets the
        // next resume bind again.
        val connection = connection ?: return
        context.unbindService(connection)
        client = null
        session = null
        this.connection = null
    }
}
