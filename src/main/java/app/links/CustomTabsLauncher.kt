package app.links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import browser.IntentWrapper
import bundles.BundleHelper
import contexts.ContextHelper
import customtabs.findCustomTabsSupportingPackage
import pl.ixdavia.android.lokalnie.core.webview.data.session.CustomTabsConnectionHandler
import up.ErrorReporter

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
		val intent = Intent(Intent.ACTION_VIEW).apply {
			// Reuse the stored session, or open a new one when a client is bound
			val client = connectionHandler.client
			// A bound client reuses the stored session or creates one. Without a client the stored
			// session is cleared.
			val session = if (client != null) {
				connectionHandler.session ?: client.newSession()
			} else {
				null
			}
			connectionHandler.session = session

			if (session != null) {
				setPackage(session.componentName.packageName)
				val binder = session.callback.asBinder()
				val bundle = Bundle()
				BundleHelper.putBinder(bundle, "android.support.customtabs.extra.SESSION", binder)
				val sessionId = session.sessionId
				if (sessionId != null) {
					bundle.putParcelable("android.support.customtabs.extra.SESSION_ID", sessionId)
				}
				putExtras(bundle)
			}

			// The SESSION extra is always present, null when there is no session. Custom Tabs
			// browsers check for this key.
			if (!hasExtra("android.support.customtabs.extra.SESSION")) {
				val bundle = Bundle()
				BundleHelper.putBinder(bundle, "android.support.customtabs.extra.SESSION", null)
				putExtras(bundle)
			}

			putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true)

			putExtras(Bundle())

			putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0)
		}

		val customTabsIntent = IntentWrapper(intent).intent
		// With no package supporting Custom Tabs, a plain view intent opens the URI and the
		// session extras are not sent.
		val packageName = findCustomTabsSupportingPackage(context)
		try {
			if (packageName == null) {
				context.startActivity(Intent(Intent.ACTION_VIEW, uri))
			} else {
				customTabsIntent.setPackage(packageName)
				customTabsIntent.setData(uri)
				ContextHelper.Starter.startActivity(context, customTabsIntent, null)
			}
		} catch (e: ActivityNotFoundException) {
			ErrorReporter.instance.reportError(e)
		}
	}
}
