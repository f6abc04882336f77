package app.links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import customtabs.findCustomTabsSupportingPackage
import pl.ixdavia.android.lokalnie.core.webview.data.session.CustomTabsConnectionHandler
import timber.log.Timber

class CustomTabsLauncher(
	context: Activity,
	lifecycle: Lifecycle
) {

	private val connectionHandler = CustomTabsConnectionHandler(context, lifecycle)

	fun launchUrl(context: Context, url: String) {
		launchUri(context, Uri.parse(url))
	}

	@Suppress("SwallowedException")
	fun launchUri(context: Context, uri: Uri) {
		// Reuse the stored session, or open a new one when a client is bound
		val client = connectionHandler.client
		// A bound client reuses the stored session or creates one. Without a client the stored
		// session is cleared.
		val session = if (client != null) {
			connectionHandler.session ?: client.newSession(null)
		} else {
			null
		}
		connectionHandler.session = session

		// The builder puts the session's package, binder and id (the SESSION extra is always present,
		// null when there is no session), instant apps on and the default share state.
		val intent = CustomTabsIntent.Builder(session).build().intent

		val customTabsIntent = intent
		// With no package supporting Custom Tabs, a plain view intent opens the URI and the
		// session extras are not sent.
		val packageName = findCustomTabsSupportingPackage(context)
		try {
			if (packageName == null) {
				context.startActivity(Intent(Intent.ACTION_VIEW, uri))
			} else {
				customTabsIntent.setPackage(packageName)
				customTabsIntent.setData(uri)
				ContextCompat.startActivity(context, customTabsIntent, null)
			}
		} catch (e: ActivityNotFoundException) {
			Timber.e(e)
		}
	}
}
